/*
 * Settings screen that lists glossary terms, drawn with Compose from edge to edge. The view model,
 * built by the injected factory, supplies the term list, the selected term and a loading flag,
 * which the SettingsGlossary composable reads. The activity passes back term selection, a handler
 * that opens a web view at the suggestion link, and finish for closing. Each resume sends a viewed
 * event and a screen event to analytics.
 */
package com.tormetor.android.stocks.app.glossary.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.webview.WebViewActivity
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import config.LeanplumKeys
import javax.inject.Inject
import settingsglossary.SettingsGlossary
import com.tormetor.android.stocks.features.all.glossary.settings.SettingsGlossaryViewModel
import theme.BuxTheme
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import tracking.AnalyticsScreens
import tracking.LeanplumManager

class SettingsGlossaryActivity : StocksActivity() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, SettingsGlossaryActivity::class.java)
        }
    }


    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var leanplumManager: LeanplumManager
    @Inject lateinit var analyticsManager: AnalyticsManager

    /**
     * The view model is created lazily on first access through the injected factory. The factory
     * must therefore be injected before viewModel is first read, which happens inside setContent.
     */
    internal val viewModel: SettingsGlossaryViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drawing behind the system bars lets content reach the screen edges. ProvideWindowInsets
        // below supplies the inset values the UI needs to pad itself.
        WindowCompat.setDecorFitsSystemWindows(this.window, false)
        setContent {
            BuxTheme {
                ProvideWindowInsets {
                    CompositionLocalProvider(LocalWindowInsets provides LocalWindowInsets.current) {
                        val systemUiController = rememberSystemUiController()
                        val useDarkIcons = MaterialTheme.colors.isLight
                        // SideEffect runs after every successful recomposition, so the bar colours
                        // follow theme changes. For example, a light theme gives dark icons on
                        // transparent bars.
                        SideEffect {
                            systemUiController.setSystemBarsColor(
                                    Color.Transparent,
                                    useDarkIcons,
                                    false
                            )
                        }

                        SettingsGlossary(
                                viewModel.terms.value,
                                viewModel.selectedTerm.value,
                                viewModel::onTermSelected,
                                ::openSuggestTypeform,
                                ::finish,
                                viewModel.loading.value
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // These are sent on every resume, so returning from the web view counts as another view.
        analyticsManager.sendEvent(AnalyticsEvents.GlossarySettingsViewed())
        analyticsManager.sendScreen(AnalyticsScreens.GlossarySettingsScreen())
    }

    internal fun openSuggestTypeform() {
        // The link is opened in the app's own WebViewActivity, not in an external browser.
        startActivity(
                WebViewActivity.newIntent(this,
                        leanplumManager.valueOrDefault(LeanplumKeys.app_GlossarySuggest_Link))
        )
    }

}
