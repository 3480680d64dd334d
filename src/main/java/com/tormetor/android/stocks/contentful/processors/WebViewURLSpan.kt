package com.tormetor.android.stocks.contentful.processors

import android.text.style.URLSpan
import android.view.View
import com.tormetor.android.stocks.features.all.webview.WebViewIntentBuilder

class WebViewURLSpan(
    private val webViewIntentBuilder: WebViewIntentBuilder,
    linkUrl: String,
) : URLSpan(linkUrl) {
    /**
     * Replaces URLSpan's default click handling with the intent that WebViewIntentBuilder.getIntent builds for this span's
     * url.
     */
    override fun onClick(widget: View) {
        // A click is ignored when the view yields no context.
        val context = widget.context ?: return
        context.startActivity(
            webViewIntentBuilder.getIntent(context, url),
        )
    }
}
