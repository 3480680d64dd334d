package app.wrapper

import com.tormetor.android.stocks.features.all.webview.WebViewIntentBuilder

/** What rich CMS text needs to render: the builder of the web page its links open. */
class RichTextOptions(val webViewIntentBuilder: WebViewIntentBuilder)
