/*
 * Shows a security's chart fullscreen with the system bars hidden. onCreate reads the SecurityItem
 * from the intent, gives it to ProductProfileViewModel through saved state, and renders from the
 * view model's state flow. A loaded state draws the chart, ProductNoOpDelegate.instance draws a
 * centered loading bar, and any other state draws nothing. While resumed, two coroutines subscribe
 * to security updates and forward chart requests, and onResume calls load each time. The
 * fullscreen control on the chart finishes the activity.
 */
package com.tormetor.android.stocks.features.all.product.chart

import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.onboarding3.getParcelableExtraCompat
import app.onboarding3.setLightStatusBar
import com.tormetor.android.stocks.common.domain.model.security.SecurityItem
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.product.LoadedState
import com.tormetor.android.stocks.features.all.product.ProductNoOpDelegate
import com.tormetor.android.stocks.features.all.product.ProductProfileScreen
import com.tormetor.android.stocks.features.all.product.ProductProfileViewModel
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.theme.BuxTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChartFullscreenActivity : HiltInjectingActivity(6) {

    /**
     * Scoped to this activity, so it survives configuration changes and keeps the saved-state
     * argument written in onCreate.
     */
    private val viewModel by viewModels<ProductProfileViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar(window, false)
        // Fullscreen chart: hide the system bars
        WindowCompat.getInsetsController(window, findViewById<View>(android.R.id.content)!!).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
            hide(WindowInsetsCompat.Type.systemBars())
        }
        // If the extra is missing, requireNotNull throws with this message and the activity fails
        // in onCreate instead of showing an empty chart.
        val item = requireNotNull(intent.getParcelableExtraCompat("SECURITY_ITEM", SecurityItem::class.java)) {
            "Expected SECURITY_ITEM to have non-null ${SecurityItem::class.simpleName}"
        }
        // Written before setContent and before onResume calls load, so the argument is already in
        // place when the view model first runs.
        viewModel.savedStateHandle["voyager_screen_argument"] = ProductProfileScreen(item)

        setContent {
            BuxTheme {
                // collectAsState recomposes on every new state value, and the when expression
                // picks what to draw.
                when (val state = viewModel.state.collectAsState().value) {
                    is LoadedState -> ProductChart(
                        numberFormatter = viewModel.formatter,
                        securityState = state.securityState,
                        chartState = state.chartState,
                        onMarketLabelClick = viewModel::onMarketStateClick,
                        onChangeTimeFrame = viewModel::selectTimeFrame,
                        modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
                        onFullScreenClick = this::finish
                    )
                    // Compared by equality with the singleton instance, which is treated as
                    // loading.
                    ProductNoOpDelegate.instance -> Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        LoadingBar(modifier = Modifier.align(Alignment.Center))
                    }
                    else -> Unit
                }
            }
        }

        // repeatOnLifecycle starts both child coroutines on each resume and cancels them on pause,
        // so updates and chart requests are handled only while the activity is in the foreground.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.subscribeToSecurityUpdateEvents()
                }
                launch {
                    // Each emitted chart request is passed to onTimeFrameSelected, and collect
                    // suspends until the block is cancelled.
                    viewModel.chartRequestsReadOnly
                        .collect { viewModel.onTimeFrameSelected(it) }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the background, so data reloads each time.
        viewModel.load()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Acts only when focus is gained; losing focus changes nothing.
        if (hasFocus) {
            // System bars come back when focus is lost; hide them again
            WindowCompat.getInsetsController(window, findViewById<View>(android.R.id.content)!!).apply {
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
                hide(WindowInsetsCompat.Type.systemBars())
            }
        }
    }
}
