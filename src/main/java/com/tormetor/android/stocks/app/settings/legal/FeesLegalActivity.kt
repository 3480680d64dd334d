/*
 * Shows a Compose list of fee and legal items and opens a tapped item's link in a web view. A tap
 * goes to the view model's onItemClick, and the view model publishes a link event through
 * openLink, which the activity observes and turns into a WebViewActivity launch. A screen-view
 * analytics event is sent on every resume. The analytics manager and the view-model factory are
 * injected fields, and the lazy view model needs the factory to be set before it is first read.
 */
package com.tormetor.android.stocks.app.settings.legal

import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import analytics.ScreenView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.webview.WebViewActivity
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import feeslegal.FeesLegalScreen
import com.tormetor.android.stocks.features.all.settings.legal.FeesLegalViewModel
import javax.inject.Inject
import theme.BuxTheme

class FeesLegalActivity : StocksActivity() {

    /**
     * Created on first read from viewModelStore through the injected viewModelFactory; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private val viewModel: FeesLegalViewModel by ViewModelLazy(
        FeesLegalViewModel::class,
        { viewModelStore },
        { viewModelFactory }
    )

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BuxTheme {
                ProvideWindowInsets {
                    WindowInsetsContent()
                }
            }
        }

        // The observer is tied to this activity's lifecycle. A web view opens only when the event
        // and its contentIfNotHandled are both non-null, so null events are skipped.
        viewModel.openLink.observe(this) { event ->
            event?.contentIfNotHandled?.let { url ->
                openWebViewActivity(url)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from the web view or from the background sends
        // another screen view.
        analyticsManager.sendScreen(ScreenView.DetailedFeesLegal())
    }

    private fun openWebViewActivity(url: String) {
        val intent = WebViewActivity.newIntent(this, url)
        startActivity(intent)
    }

    @Composable
    private fun WindowInsetsContent() {
        CompositionLocalProvider(LocalWindowInsets provides LocalWindowInsets.current) {
            FeesLegalScreenContent()
        }
    }

    @Composable
    private fun FeesLegalScreenContent() {
        val systemUiController = rememberSystemUiController()
        val isLightColorScheme = MaterialTheme.colors.isLight

        // Runs after each recomposition: transparent bars let the content draw edge to edge, and
        // dark icons are used only on a light colour scheme.
        SideEffect {
            systemUiController.setSystemBarsColor(
                color = Color.Transparent,
                darkIcons = isLightColorScheme,
                isNavigationBarContrastEnforced = false
            )
        }

        FeesLegalScreen(
            onBackPress = ::finish,
            onItemClick = viewModel::onItemClick,
            items = viewModel.items
        )
    }

    companion object {
        /**
         * Builds an explicit intent with no extras.
         */
        fun newIntent(context: Context): Intent {
            return Intent(
                context,
                FeesLegalActivity::class.java
            )
        }
    }
}
