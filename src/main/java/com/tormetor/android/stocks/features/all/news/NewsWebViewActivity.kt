/*
 * Shows a news article in a WebView under a toolbar, with a horizontal row of security tags drawn
 * by Compose. When the device is in night mode, the WebView is darkened if it supports that. A tag
 * tap goes to the view model, and the activity routes the resulting live event through NewsRouter.
 * Back steps through the WebView's history before closing the activity. Each resume reads the
 * SOURCE extra and sets the matching analytics screen event.
 */
package com.tormetor.android.stocks.features.all.news

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.content.IntentCompat
import androidx.activity.viewModels
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import app.binding.NewsWebViewBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.news.model.Source
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import com.tormetor.android.stocks.ui.chip.TagWidget
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.Dimens
import app.analytics.events.NewsroomExternalArticleScreen
import app.analytics.events.NewsroomMagazineArticleScreen
import com.tormetor.android.stocks.common.app.setSystemBarsStyle
import java.io.Serializable
import javax.inject.Inject

internal class NewsWebViewActivity : HiltInjectingActivity(24) {

    companion object {
        val blockedDomains = listOf(
            "facebook.com",
            "twitter.com",
            "whatsapp.com",
            "youtube.com",
            "instagram.com",
            "linkedin.com",
        )
    }

    val viewModel: NewsWebViewViewModel by viewModels()

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    lateinit var viewBinding: NewsWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared before setSupportActionBar, which takes the activity title, so the toolbar shows
        // no label.
        title = null
        // Handing the view model to the binding lets layout expressions read it.
        viewBinding = setDataBindingContentView<NewsWebViewBinding>(R.layout.activity_news_web_view) {
            viewModel = this@NewsWebViewActivity.viewModel
        }

        setSystemBarsStyle(this, viewBinding.root, true)

        // Masking keeps only the night bits of uiMode, so other mode flags do not change the
        // result; only UI_MODE_NIGHT_YES counts as dark.
        val isDarkMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        if (isDarkMode) {
            // Each WebSettingsCompat call is guarded by its feature check, because
            // WebSettingsCompat throws on a WebView that lacks the feature.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                @Suppress("DEPRECATION")
                WebSettingsCompat.setForceDark(viewBinding.webView.settings, WebSettingsCompat.FORCE_DARK_ON)
            }
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                // Web pages' own dark themes first, darkened by the WebView only where they have none.
                @Suppress("DEPRECATION")
                WebSettingsCompat.setForceDarkStrategy(
                    viewBinding.webView.settings,
                    WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING,
                )
            }
        }

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The client gets this activity as its context.
        viewBinding.webView.webViewClient = NewsWebViewClient(this)

        viewBinding.composeView.setContent {
            BuxTheme {
                LazyRow(
                    contentPadding = PaddingValues(horizontal = Dimens.spacingLarge),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
                ) {
                    // Tags come from viewModel.securities, and a null symbol shows as an empty
                    // label.
                    items(viewModel.securities) { securityTag ->
                        TagWidget(
                            securityTag.symbol.orEmpty(),
                            false,
                            onClick = {
                                viewModel.onSecurityTagClicked(securityTag)
                            },
                        )
                    }
                }
            }
        }

        viewModel.securityTagEventsLive.observe(this) {
            // Nothing opens when the event is null or take() returns null.
            it?.take()?.let { securityTagEvent ->
                NewsRouter.open(this, securityTagEvent)
            }
        }

        // The callback is bound to this activity's lifecycle, so it is removed when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this) {
            if (viewBinding.webView.canGoBack()) {
                viewBinding.webView.goBack()
            } else {
                finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing the WebView with the activity stops its page work while the activity is not in
        // the foreground.
        viewBinding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.webView.onResume()

        // The extra is read on every resume, not only on creation, and a missing SOURCE throws and
        // ends the activity.
        val serializable: Serializable? = IntentCompat.getSerializableExtra(intent, "SOURCE", Source::class.java)
        if (serializable == null) {
            throw IllegalArgumentException("Expected SOURCE to have non-null ${Source::class.simpleName}")
        }
        val source = serializable as Source

        // Because this when is used as a value, it must cover every Source case, so a new case
        // needs a branch here before it compiles.
        val sourceEvent = when (source) {
            Source.AGGREGATED_EDITORIALS, Source.EDITORIALS -> NewsroomMagazineArticleScreen()
            Source.AGGREGATED_EXTERNAL,
            Source.EXTERNAL_USER,
            Source.EXTERNAL_LATEST,
            -> NewsroomExternalArticleScreen()
        }

        // Setting the listener on each resume means the screen event is registered again whenever
        // the user comes back to the article.
        analyticsManager.setEventListener(sourceEvent)
    }
}
