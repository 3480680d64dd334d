/*
 * Shows a URL passed in an intent extra in an in-app WebView, unless the URL is handed off
 * elsewhere. onCreate first offers the URL to handleUrl. Only when that returns false does it
 * build the view model, page client, binding, dark styling, toolbar, download listener and back
 * handling. A missing or handed-off URL finishes the activity at once. WebViewPageClient calls
 * handleUrl for each link the page follows, so mailto, tel and known deep links leave the WebView
 * the same way.
 */
package com.tormetor.android.stocks.features.all.webview

import android.content.Intent
import android.content.Context
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.navigation.deeplinks.DeepLink
import com.tormetor.android.stocks.navigation.deeplinks.DeepLinkRouter
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import app.binding.WebViewBinding as ActivityWebViewBinding
import app.intents.IntentUtils
import java.util.Locale
import javax.inject.Inject

class WebViewActivity : BaseActivity(5) {
    /**
     * Read lazily from the KEY_URL extra, and null when the extra is absent.
     */
    private val url: String? by lazy { intent.getStringExtra(KEY_URL) }

    @Inject
    lateinit var appNavigator: AppNavigator

    /**
     * Both bindings are set only in the onCreate branch that loads the page, and WebViewPageClient
     * reads them from page callbacks.
     */
    lateinit var viewBinding: ActivityWebViewBinding
    lateinit var viewBinder: WebViewViewModel

    override fun onPause() {
        super.onPause()
        // The WebView is paused and resumed with the activity. An activity that calls finish()
        // inside onCreate skips onResume and onPause, so the unset binding is not read here.
        viewBinding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.webView.onResume()
    }

    @SuppressLint("RequiresFeature")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = null

        val requiredUrl = url
        // A null URL, or one that handleUrl dispatched elsewhere, skips all setup and falls
        // through to finish().
        if (requiredUrl != null && !handleUrl(requiredUrl)) {
            viewBinder = WebViewViewModel().also { binder ->
                binder.webViewClient = WebViewPageClient(this)
                binder.webUrl = url
            }

            viewBinding = setDataBindingContentView<ActivityWebViewBinding>(R.layout.activity_web_view) {
                webViewModel = viewBinder
            }

            setSystemBarsStyle(viewBinding.root, true)

            // When the device is in dark mode, force the web content to render dark as well
            if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
                // Each dark setting is applied only if the installed WebView reports that feature.
                @Suppress("DEPRECATION")
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(this.viewBinding.webView.settings, WebSettingsCompat.FORCE_DARK_ON)
                }

                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                    WebSettingsCompat.setForceDarkStrategy(
                        this.viewBinding.webView.settings,
                        WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY,
                    )
                }
            }

            setSupportActionBar(viewBinding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            viewBinding.webView.setDownloadListener(WebViewDownloadListener(this))

            // Back first walks the WebView history. With no history left, the callback disables
            // itself and dispatches again so the default handling closes the activity. Without
            // disabling, the second dispatch would reach this same callback.
            onBackPressedDispatcher.addCallback(this) {
                if (viewBinding.webView.canGoBack()) {
                    viewBinding.webView.goBack()
                } else {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
            // Returning here keeps the finish() below for the no-page case only.
            return
        }
        finish()
    }

    /**
     * Returns true when the URL was handed off and must not load in the WebView. Prefixes are
     * tested on a lowercase copy, while the recipient and phone URI come from the original string.
     * For MAILTO:x the recipient is x. For deep links, the Boolean from the call with a null
     * navigator chooses the branch, and the second call passes appNavigator.
     */
    fun handleUrl(url: String): Boolean {
        val lowercaseUrl = url.lowercase(Locale.ROOT)
        val deepLink = DeepLink.fromUrl(url)
        return when {
            lowercaseUrl.startsWith(EMAIL_PREFIX) -> {
                val recipient = url.substring(EMAIL_PREFIX.length)
                IntentUtils.sendEmail(
                    context = this,
                    emails = arrayOf(recipient),
                )
            }

            lowercaseUrl.startsWith(PHONE_PREFIX) -> {
                IntentUtils.dialNumber(
                    context = this,
                    uri = Uri.parse(url),
                )
            }

            DeepLinkRouter.handleDeepLink(deepLink, null, null) -> {
                DeepLinkRouter.handleDeepLink(deepLink, appNavigator, null)
                true
            }

            else -> false
        }
    }

    companion object {
        private const val EMAIL_PREFIX: String = "mailto:"
        private const val PHONE_PREFIX: String = "tel:"
        /**
         * The same key writes the extra in createIntent and reads it back in url.
         */
        private const val KEY_URL: String = "URL"

        /** Opens [url] in the in-app web page; callers name this factory three ways. */
        fun createIntent(context: Context, url: String): Intent =
            Intent(context, WebViewActivity::class.java).putExtra(KEY_URL, url)

        fun getIntent(context: Context, url: String): Intent = createIntent(context, url)

        fun newIntent(context: Context, url: String): Intent = createIntent(context, url)
    }
}
