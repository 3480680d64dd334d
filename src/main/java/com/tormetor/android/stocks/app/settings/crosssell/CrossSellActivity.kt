/*
 * Hosts a Compose cross-sell screen and opens an external link when the user picks its offer.
 * onCreate applies the theme, passes window insets down through a composition local and makes the
 * status bar transparent with icons that match the theme. It then shows CrossSellScreen with two
 * callbacks: one sends an analytics event and opens a fixed URL, and the other closes the
 * activity.
 */
package com.tormetor.android.stocks.app.settings.crosssell

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import com.tormetor.android.stocks.app.StocksActivity
import ei.BuxTheme
import javax.inject.Inject
import ke.CrossSellScreen
import ri.LocalWindowInsets
import ri.ProvideWindowInsets
import si.rememberSystemUiController
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager

class CrossSellActivity : StocksActivity() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BuxTheme {
                ProvideWindowInsets {
                    val windowInsets = LocalWindowInsets.current
                    CompositionLocalProvider(LocalWindowInsets provides windowInsets) {
                        val systemUiController = rememberSystemUiController()
                        // A light palette selects dark status bar icons so they stay readable on
                        // the transparent bar.
                        val useDarkIcons = MaterialTheme.colors.isLight
                        // SideEffect runs after each successful composition, so a theme change
                        // that flips isLight also updates the icon colour.
                        SideEffect {
                            systemUiController.setStatusBarColor(
                                color = Color.Transparent,
                                darkIcons = useDarkIcons,
                                false
                            )
                        }

                        // Passed as function references; the screen decides when each action
                        // fires.
                        CrossSellScreen(::navigateToBuxX, ::finish)
                    }
                }
            }
        }
    }

    private fun navigateToBuxX() {
        // The event is sent before the link is opened, so it is recorded even if startActivity
        // then fails.
        analyticsManager.sendEvent(AnalyticsEvents.BuxXClicked())
        val adjustLink = "https://app.adjust.com/ADJUST_TRACKER_TOKEN?deep_link=exampleapp%3A%2F%2F&campaign=Settings_Screen"
        // ACTION_VIEW with a URL lets the system choose which app handles the link.
        startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(adjustLink) })
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, CrossSellActivity::class.java)
    }
}
