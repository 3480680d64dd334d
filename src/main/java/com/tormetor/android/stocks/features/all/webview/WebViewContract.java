/*
 * Empty interface for the web view feature; it declares no members.
 */
package com.tormetor.android.stocks.features.all.webview;

public interface WebViewContract {
}
