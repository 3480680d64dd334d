package com.tormetor.android.stocks.features.all.news

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.k_2
import androidx.activity.viewModels
import androidx.camera.core.impl.utils.r_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import app.binding.NewsWebViewBinding
import binding.NewsWebViewBindingImpl
import boundary.BoundaryInterfaces
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.news.model.Source
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import com.tormetor.android.stocks.ui.chip.TagWidget
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.Dimens
import com.google.android.gms.internal.mlkit_vision_barcode.d8_2
import app.analytics.events.NewsroomExternalArticleScreen
import app.analytics.events.NewsroomMagazineArticleScreen
import kotlinx.coroutines.c0_2
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import webkit.WebSettingsDarkening
import webkitinternal.WebViewFeatureFlags
import webkitinternal.WebViewGlue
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

    /**
     * Assigned in onCreate, which always runs before onPause and onResume use it.
     */
    lateinit var viewBinding: NewsWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing the title keeps the toolbar from showing the activity label.
        title = null
        viewBinding = c0_2.y(this, R.layout.activity_news_web_view) { binding: NewsWebViewBinding ->
            binding.lifecycleOwner = this
            val model = viewModel
            val bindingImpl = binding as NewsWebViewBindingImpl
            bindingImpl.boundViewModel = model
            // The dirty flag is set while holding the binding's lock; the rebind below then
            // applies the new view model.
            synchronized(bindingImpl) {
                bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 1L
            }
            bindingImpl.notifyPropertyChanged(180)
            bindingImpl.requestRebind()
        } as NewsWebViewBinding

        c0_2.z(this, viewBinding.root, true)

        // Darkening is applied only in night mode; in light mode the WebView keeps its default
        // settings.
        val isDarkMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        if (isDarkMode) {
            if (r_2.n("FORCE_DARK")) {
                WebSettingsDarkening.enableForceDark(viewBinding.webView.settings)
            }
            if (r_2.n("FORCE_DARK_STRATEGY")) {
                val settings = viewBinding.webView.settings
                // Throws when the installed WebView lacks the force-dark strategy feature, instead
                // of silently skipping it.
                if (!WebViewFeatureFlags.forceDarkStrategy.isSupportedByWebView()) {
                    throw UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK")
                }
                // Sets the force-dark behavior through the WebView support library boundary interface
                val glue = WebViewGlue.compat
                (com.google.mlkit.common.sdkinternal.b_2(
                    BoundaryInterfaces.castTo(
                        WebSettingsBoundaryInterface::class.java,
                        (glue.converter as WebkitToCompatConverterBoundaryInterface).convertSettings(settings),
                    ) as WebSettingsBoundaryInterface,
                    16,
                ).b as WebSettingsBoundaryInterface).setForceDarkBehavior(1)
            }
        }

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewBinding.webView.webViewClient = NewsWebViewClient(this)

        viewBinding.composeView.setContent {
            BuxTheme {
                LazyRow(
                    contentPadding = PaddingValues(horizontal = Dimens.spacingLarge),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
                ) {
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
            it?.take()?.let { securityTagEvent ->
                d8_2.a(this, securityTagEvent)
            }
        }

        // Back walks the WebView history first and closes the activity only when no page is left
        // to return to.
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
        // Forwards the pause so the page's own work stops while the activity is not in the
        // foreground.
        viewBinding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.webView.onResume()

        val serializable: Serializable? = if (androidx.core.os.b_2.b()) {
            k_2.w(intent)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("SOURCE") as? Source
        }
        // SOURCE is required: a missing extra, or one that is not a Source on the older path,
        // throws on every resume, not just the first.
        if (serializable == null) {
            throw IllegalArgumentException("Expected SOURCE to have non-null ${Source::class.simpleName}")
        }
        val source = serializable as Source

        // This when has no else branch, so a new Source constant will not compile until it is
        // given a screen event here.
        val sourceEvent = when (source) {
            Source.AGGREGATED_EDITORIALS, Source.EDITORIALS -> NewsroomMagazineArticleScreen()
            Source.AGGREGATED_EXTERNAL,
            Source.EXTERNAL_USER,
            Source.EXTERNAL_LATEST,
            -> NewsroomExternalArticleScreen()
        }

        // The screen is reported on each resume, so coming back from the background reports it
        // again.
        analyticsManager.setScreen(sourceEvent)
    }
}
