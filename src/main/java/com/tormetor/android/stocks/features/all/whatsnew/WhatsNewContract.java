/*
 * Empty interface for the what's-new feature; it declares no members.
 */
package com.tormetor.android.stocks.features.all.whatsnew;

public interface WhatsNewContract {
}
