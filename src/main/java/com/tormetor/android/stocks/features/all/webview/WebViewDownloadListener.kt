/*
 * Hands WebView downloads to whatever app opens the URL, by starting an ACTION_VIEW intent with it
 * as data. The user agent, disposition, MIME type and length are ignored.
 */
package com.tormetor.android.stocks.features.all.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener

class WebViewDownloadListener(val activity: WebViewActivity) : DownloadListener {
    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) })
        } catch (e: ActivityNotFoundException) {
            // No installed app handles this URL, so the download is skipped.
        }
    }
}
