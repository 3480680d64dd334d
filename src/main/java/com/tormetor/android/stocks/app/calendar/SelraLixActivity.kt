/*
 * Hosts an edge-to-edge Compose screen whose content comes from a StepDescriptionEvent view model,
 * and feeds its state and stock price flows into SelraLixScreen as Compose state. Callbacks from
 * the screen come back into the activity to go back, open a product profile or the glossary, or
 * send analytics events. Load errors arrive through LiveData and show a retry alert that can
 * reload the view model. Quote subscriptions run only while the activity is resumed.
 */
package com.tormetor.android.stocks.app.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.product.ProductProfileActivity
import com.tormetor.android.stocks.domain.model.security.SecurityItem
import com.tormetor.android.stocks.domain.network.contentful.ContentScreen
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.launch
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import analytics.AnalyticsScreen
import app.analytics.events.SelraLixScreen
import app.money.format.MoneyFormatter as NumberFormats
import calendar.StepDescriptionEvent
import glossary.GlossaryDialog
import com.tormetor.android.stocks.user.core.UserSession
import session.getUserCanViewUsStockPrices
import session.isOnboarded
import theme.BuxTheme

class SelraLixActivity : StocksActivity() {

    /**
     * Must be set before onCreate, because the viewModels delegate reads it the first time
     * viewModel is accessed.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: StepDescriptionEvent by viewModels { viewModelFactory }

    /**
     * Must be set before onResume sends the screen event, or lateinit access throws.
     */
    lateinit var analyticsManager: AnalyticsManager

    lateinit var userSession: UserSession

    /**
     * Made through fragmentFactory on first use, then the same dialog instance is reused by every
     * later openGlossary call.
     */
    private val glossary: GlossaryDialog by lazy {
        fragmentFactory.instantiate(
            classLoader,
            GlossaryDialog::class.java.name
        ) as GlossaryDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draw the content behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // This first access to viewModel builds it through viewModelFactory, so the factory has to
        // be ready by this point.
        handleErrorEvents()
        setContentView()

        lifecycleScope.launch {
            // The block is cancelled when the activity drops below RESUMED and started again on
            // each resume, so quote subscriptions are live only while the screen is in the
            // foreground.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.subscribeToQuoteSubscriptions()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a product profile or the glossary sends the
        // calendar screen event again.
        analyticsManager.sendScreen(AnalyticsScreen.CalendarScreen())
    }

    private fun handleErrorEvents() {
        viewModel.loadError.observe(this) { event ->
            event?.getContentIfNotHandled()?.let {
                launch {
                    // The view model reloads only when the user picks the alert's ACTION; any
                    // other result just closes the alert.
                    if (showErrorAlert(it, AlertStyle.Retry) == AlertAction.ACTION) viewModel.reload()
                }
            }
        }
    }

    private fun setContentView() {
        setContent {
            BuxTheme {
                WindowInsetsContent()
            }
        }
    }

    @Composable
    private fun WindowInsetsContent() {
        ProvideWindowInsets {
            LocalInsetsContent()
        }
    }

    @Composable
    private fun LocalInsetsContent() {
        CompositionLocalProvider(
            LocalWindowInsets provides LocalWindowInsets.current
        ) {
            ScreenContent()
        }
    }

    @Composable
    private fun ScreenContent() {
        val systemUiController = rememberSystemUiController()
        val lightScheme = MaterialTheme.colors.isLight
        // SideEffect runs after every successful composition, so bar colours follow theme changes;
        // darkIcons is true on a light theme so the icons stay visible on the transparent bars.
        SideEffect {
            systemUiController.setSystemBarsColor(
                color = Color.Transparent,
                darkIcons = lightScheme,
                isNavigationBarContrastEnforced = false,
            )
        }

        // Arguments are positional, so their order must match SelraLixScreen's parameters: back,
        // product profile, glossary, then analytics.
        SelraLixScreen(
            systemUiController,
            viewModel.state.collectAsState(),
            viewModel.stockPricesState.collectAsState(),
            { onBackPressed() },
            { openProductProfile(it) },
            { openGlossary() },
            { handleAnalyticsEvents(it) }
        )
    }

    private fun handleAnalyticsEvents(event: NumberFormats) {
        // TabChanged is sent with the tab's name and PageChanged with its index.
        val analyticsEvent = when (event) {
            is NumberFormats.TabChanged -> AnalyticsEvents.TabSelected(event.tab.name)
            is NumberFormats.PageChanged -> AnalyticsEvents.IndexSelected(event.index)
        }
        analyticsManager.sendEvent(analyticsEvent)
    }

    private fun openGlossary() {
        analyticsManager.sendEvent(AnalyticsEvents.GlossaryOpenedEvent())
        glossary.show(ContentScreen.SelraLix, supportFragmentManager)
    }

    private fun openProductProfile(item: SecurityItem) {
        // Onboarding and US price permission are read from the session at click time, not when the
        // activity was created.
        ProductProfileActivity.startProductProfile(
            this,
            supportFragmentManager,
            item,
            userSession.isOnboarded(),
            userSession.getUserCanViewUsStockPrices()
        )
    }

    companion object {
        fun newIntent(context: Context): Intent =
            Intent(context, SelraLixActivity::class.java)
    }
}
