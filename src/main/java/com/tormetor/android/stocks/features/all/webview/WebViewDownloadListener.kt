package com.tormetor.android.stocks.features.all.webview

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener

class WebViewDownloadListener(val activity: WebViewActivity) : DownloadListener {
    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        // Downloads go to whichever app handles ACTION_VIEW for the URL. The user agent, MIME type
        // and length are not used.
        activity.startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) })
    }
}
