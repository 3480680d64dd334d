package com.tormetor.android.stocks.contentful.processors

import android.text.style.URLSpan
import android.view.View
import androidx.camera.core.j0_2

class WebViewURLSpan(
    private val webViewIntentBuilder: j0_2,
    linkUrl: String,
) : URLSpan(linkUrl) {
    /**
     * Replaces URLSpan's default click handling with the intent that j0_2.b builds for this span's
     * url.
     */
    override fun onClick(widget: View) {
        // A click is ignored when the view yields no context.
        val context = widget.context ?: return
        context.startActivity(
            webViewIntentBuilder.b(context, url),
        )
    }
}
