/*
 * Opens a URL passed in the intent inside a WebView, unless that URL is a mailto, tel or app deep
 * link. In that case navigateDeeplinkIfNeeded hands it to another screen or app and the activity
 * finishes. The same check runs through WebViewClientImpl for every link the page tries to open,
 * so such links leave the WebView while ordinary links load in place. The client also toggles the
 * binder's loading indicator and copies the page title into the activity title. Lifecycle
 * callbacks and back presses are forwarded to the WebView.
 */
package com.tormetor.android.stocks.app.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import binding.setDataBindingContentView
import binding.setSystemBarsStyle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import databinding.WebViewBinding
import app.intents.IntentUtils
import javax.inject.Inject
import navigation.DeeplinkDestination
import navigation.DeeplinkNavigator
import navigation.NavigatorDependencies
import webview.WebViewBinder

class WebViewActivity : StocksActivity() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var navigatorDependencies: NavigatorDependencies

    private lateinit var viewBinding: WebViewBinding
    private lateinit var viewBinder: WebViewBinder
    /**
     * This is null when the launching intent has no URL extra.
     */
    private val url by lazy { intent.getStringExtra(URL) }
    private val appNavigator by lazy { AppNavigator(this, navigatorDependencies) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title stays cleared until onPageFinished sets it from the loaded page's title.
        setTitle(null)

        // This returns before any layout is set, so a missing URL or a link handled elsewhere
        // never shows the WebView.
        if (url == null || navigateDeeplinkIfNeeded(url!!)) {
            finish()
            return
        }

        viewBinder = WebViewBinder().apply {
            webViewClient = WebViewClientImpl()
            webUrl = url
        }

        viewBinding = setDataBindingContentView<WebViewBinding>(R.layout.activity_web_view) {
            this.viewBinder = this@WebViewActivity.viewBinder
        }

        setSystemBarsStyle(viewBinding.root)
        setupLightDarkMode()

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)

        // Downloads are passed to whatever app views the URL, and the user agent, disposition,
        // MIME type and length are ignored.
        viewBinding.webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                try {
                    startActivity(this)
                } catch (e: ActivityNotFoundException) {
                    // No installed app handles this URL, so the download is skipped.
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        viewBinding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.webView.onResume()
    }

    override fun onBackPressed() {
        // Go to previous link.
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    @Suppress("DEPRECATION")
    private fun setupLightDarkMode() {
        // Setup light/dark mode.
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            if (r4.c_2.isSupported("FORCE_DARK")) {
                q4.a_2.b(viewBinding.webView.settings, 2)
            }
            if (r4.c_2.isSupported("FORCE_DARK_STRATEGY")) {
                q4.a_2.c(viewBinding.webView.settings, 1)
            }
        }
    }

    fun navigateDeeplinkIfNeeded(url: String): Boolean {
        val lowerCaseUrl = url.lowercase()
        val deeplinkDestination = DeeplinkDestination.fromUrl(url)
        return when {
            lowerCaseUrl.startsWith("mailto:") -> {
                IntentUtils.startSendEmailIntent(this, arrayOf(url.substring(7)))
            }
            lowerCaseUrl.startsWith("tel:") -> {
                IntentUtils.startDialIntent(this, Uri.parse(url))
            }
            DeeplinkNavigator.canNavigate(deeplinkDestination) -> {
                DeeplinkNavigator.navigate(deeplinkDestination, appNavigator)
                true
            }
            else -> false
        }
    }

    inner class WebViewClientImpl : WebViewClient() {

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            viewBinder.isLoadingVisible = true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            viewBinder.isLoadingVisible = false
            title = view.title

            setSystemBarsStyle(viewBinding.root)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request or URL returns false, so the WebView loads it. A true result stops
            // the load because the link was handled elsewhere.
            return request?.url?.toString()?.let(::navigateDeeplinkIfNeeded) ?: false
        }
    }

    companion object {
        private const val URL = "URL"

        fun newIntent(context: Context, url: String): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(URL, url)
            }
        }
    }
}
