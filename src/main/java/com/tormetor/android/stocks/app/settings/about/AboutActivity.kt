/*
 * Shows the About screen in Compose, passing it the view model's items and version and sending
 * item clicks to the view model. The view model replies through its openLink live data, and each
 * URL that arrives opens a web view activity. Back finishes the activity, and every resume reports
 * the About screen to analytics. The view model is built through the injected factory, so that
 * factory must be set before the view model is first read in onCreate.
 */
package com.tormetor.android.stocks.app.settings.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.webview.WebViewActivity
import ei.BuxTheme
import ge.AboutScreen
import com.tormetor.android.stocks.features.all.settings.about.AboutViewModel
import javax.inject.Inject
import ri.LocalWindowInsets
import ri.ProvideWindowInsets
import si.rememberSystemUiController
import uf.Event
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import wf.Screen

class AboutActivity : StocksActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Created on first access with viewModelFactory, and kept across configuration changes by the
     * activity's ViewModelStore.
     */
    private val viewModel: AboutViewModel by viewModels { viewModelFactory }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BuxTheme {
                ProvideWindowInsets {
                    CompositionLocalProvider(LocalWindowInsets provides LocalWindowInsets.current) {
                        val systemUiController = rememberSystemUiController()
                        // A light theme means dark status bar icons are requested, so they stay
                        // readable over the transparent bar.
                        val useDarkIcons = MaterialTheme.colors.isLight

                        // SideEffect runs after each successful recomposition, so the status bar
                        // follows theme changes.
                        SideEffect {
                            systemUiController.setStatusBarColor(Color.Transparent, useDarkIcons, false)
                        }
                        AboutScreen(
                            onBackClick = { finish() },
                            onItemClick = viewModel::onItemClick,
                            items = viewModel.items,
                            version = viewModel.version
                        )
                    }
                }
            }
        }

        // Bound to this activity's lifecycle, so it only gets updates while started and is removed
        // on destroy; a null event or null content is skipped.
        viewModel.openLink.observe(this, Observer { event: Event<String>? ->
            event?.getContentIfNotHandled()?.let { openWebViewActivity(it) }
        })
    }

    override fun onResume() {
        super.onResume()
        // Sent on each resume, including a return from the web view, so one visit can report the
        // screen more than once.
        analyticsManager.sendScreen(Screen.About())
    }

    private fun openWebViewActivity(url: String) {
        startActivity(WebViewActivity.newIntent(this, url))
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, AboutActivity::class.java)
    }
}
