/*
 * Shows the settings guide as a Compose screen, drawing its state from a view model and wrapping
 * it in the app theme and a window-insets provider. The view model is built lazily with the
 * injected factory, so it can only be read once injection has set viewModelFactory. The screen's
 * close action runs the activity's back handling.
 */
package com.tormetor.android.stocks.app.settings.guide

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
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import javax.inject.Inject
import settingsguide.SettingsGuide
import com.tormetor.android.stocks.features.all.settings.guide.SettingsGuideViewModel
import theme.BuxTheme

class SettingsGuideActivity : StocksActivity() {

    /**
     * The first read creates or reuses the view model held in this activity's viewModelStore,
     * using viewModelFactory; reading it before the lateinit factory is set throws
     * UninitializedPropertyAccessException.
     */
    private val viewModel: SettingsGuideViewModel by ViewModelLazy(
        SettingsGuideViewModel::class,
        { viewModelStore },
        { viewModelFactory }
    )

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
    }

    @Composable
    private fun WindowInsetsContent() {
        // Passes the insets set up by ProvideWindowInsets down to the content unchanged.
        CompositionLocalProvider(LocalWindowInsets provides LocalWindowInsets.current) {
            SettingsGuideContent()
        }
    }

    @Composable
    private fun SettingsGuideContent() {
        val systemUiController = rememberSystemUiController()
        val isLightColorScheme = MaterialTheme.colors.isLight

        // SideEffect runs after every successful recomposition, so the bar colours follow theme
        // changes. With transparent bars the content draws behind them, and dark icons are used
        // only on a light colour scheme so they stay visible.
        SideEffect {
            systemUiController.setSystemBarsColor(
                color = Color.Transparent,
                darkIcons = isLightColorScheme,
                isNavigationBarContrastEnforced = false
            )
        }

        SettingsGuide(
            uiState = viewModel.uiState,
            close = ::onBackPressed
        )
    }

    companion object {
        /**
         * Builds an explicit intent with no extras; the screen needs nothing from its caller.
         */
        fun newIntent(
            context: Context
        ): Intent = Intent(
            context,
            SettingsGuideActivity::class.java
        )
    }
}
