package androidx.camera.core

import android.content.Context
import android.content.Intent
import com.tormetor.android.stocks.features.all.webview.WebViewActivity

/** Builds the intent of the in-app web page (WebViewActivity with its "URL" extra) for a link. */
@Suppress("ClassName")
class j0_2 {
    fun b(context: Context, url: String?): Intent = Companion.b(context, url)

    companion object {
        fun b(context: Context, url: String?): Intent =
            Intent(context, WebViewActivity::class.java).putExtra("URL", url)
    }
}
