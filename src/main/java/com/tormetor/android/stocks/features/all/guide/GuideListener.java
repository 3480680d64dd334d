/*
 * Empty interface with no methods; it declares no callbacks of its own.
 */
package com.tormetor.android.stocks.features.all.guide;

public interface GuideListener {
}
