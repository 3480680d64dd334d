/*
 * Empty interface implemented by WhatsNewContentSource; it declares no members.
 */
package com.tormetor.android.stocks.features.all.whatsnew;

public interface WhatsNewContentContract {
}
