package androidx.camera.core

import android.content.Context
import android.content.Intent

/** Builds the intent of the in-app web page (WebViewActivity with its "URL" extra) for a link. */
@Suppress("ClassName")
class j0_2 {
    fun b(context: Context, url: String?): Intent = Companion.b(context, url)

    companion object {
        fun b(context: Context, url: String?): Intent =
            // Named rather than referenced, so rich text can link to the page without its screen.
            Intent().setClassName(context, "com.tormetor.android.stocks.features.all.webview.WebViewActivity").putExtra("URL", url)
    }
}
