/*
 * Links WebView page events back to WebViewActivity. A page start shows the loading indicator. A
 * page finish hides it, sets the title from the page and reapplies the system bar style.
 */
package com.tormetor.android.stocks.features.all.webview

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class WebViewPageClient(val activity: WebViewActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        activity.viewBinder.isLoadingVisible = false
        activity.title = view.title

        activity.setSystemBarsStyle(activity.viewBinding.root, true)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.viewBinder.isLoadingVisible = true
    }

    /**
     * Returning true stops the WebView from loading the URL because handleUrl dispatched it. A
     * null request or URL returns false, so the WebView loads it itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return request?.url?.toString()?.let { url ->
            activity.handleUrl(url)
        } ?: false
    }
}
