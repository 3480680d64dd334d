package com.tormetor.android.stocks.features.all.webview

import android.content.Context
import android.content.Intent

/** Builds the intent of the in-app web page (WebViewActivity with its "URL" extra) for a link. */
class WebViewIntentBuilder {
    fun getIntent(context: Context, url: String?): Intent = Companion.getIntent(context, url)

    companion object {
        fun getIntent(context: Context, url: String?): Intent =
            // Named rather than referenced, so rich text can link to the page without its screen.
            Intent().setClassName(context, "com.tormetor.android.stocks.features.all.webview.WebViewActivity").putExtra("URL", url)
    }
}
