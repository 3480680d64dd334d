/*
 * Shows a product's price chart full screen. The view model is built from the STOCK_ID extra that
 * newIntent puts on the intent, and onCreate binds it to the layout. The screen fades in and out,
 * hides the system UI, and hides the insets again whenever the window regains focus. Each resume
 * refetches the profile and reports a screen view, while security update events are collected only
 * while the activity is resumed.
 */
package com.tormetor.android.stocks.app.product

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.AnalyticsEvents2
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.domain.model.security.PriceChartTimeFrame
import databinding.ActivityChartFullscreenBinding
import extensions.getStringOrLog
import extensions.hideSystemUI
import extensions.hideWindowsInsets
import extensions.setDataBindingContentView
import app.money.format.MoneyFormatter as NumberFormats
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.features.all.product.ProductProfileViewModel
import productprofile.ProductProfileViewModelFactory
import viewmodel.AssistedViewModelFactory

class ChartFullscreenActivity : StocksActivity() {

    @Inject
    lateinit var productProfileViewModelFactory: ProductProfileViewModelFactory
    /**
     * Created lazily on first access, so the intent is already set by then; the factory gets the
     * STOCK_ID extra as the view model's arguments.
     */
    private val viewModel: ProductProfileViewModel by viewModels {
        AssistedViewModelFactory(
            productProfileViewModelFactory,
            this,
            bundleOf(
                "STOCK_ID" to intent.getStringOrLog("STOCK_ID")
            )
        )
    }

    @Inject
    lateinit var numberFormats: NumberFormats

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private lateinit var viewBinding: ActivityChartFullscreenBinding

    private fun setupTransitions() {
        window.apply {
            val transition = Fade().apply {
                excludeTarget(android.R.id.statusBarBackground, true)
                excludeTarget(android.R.id.navigationBarBackground, true)
                duration = resources.getInteger(R.integer.animation_duration_default).toLong()
                interpolator = AccelerateDecelerateInterpolator()
            }
            enterTransition = transition
            returnTransition = transition
            // With overlap turned off, the entering fade waits for the exiting transition to
            // finish instead of running alongside it.
            allowEnterTransitionOverlap = false
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the fade animations replace the default closing animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

    }

    fun loadData() {
        viewModel.fetchProfile()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTransitions()

        viewBinding = setDataBindingContentView(R.layout.activity_chart_fullscreen) {
            viewModel = this@ChartFullscreenActivity.viewModel
        }

        window.hideSystemUI()
        window.hideWindowsInsets(viewBinding.root)

        lifecycleScope.launch {
            // Collection starts each time the activity is resumed and is cancelled when it leaves
            // the resumed state, so updates stop while the screen is in the background.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.subscribeToSecurityUpdateEvents()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in onCreate refreshes the profile every time the screen comes
        // back to the foreground.
        loadData()

        // An empty stock id sends no screen event.
        if (intent.getStringOrLog("STOCK_ID").isNotEmpty()) {
            val stockId = intent.getStringOrLog("STOCK_ID")
            analyticsManager.sendScreen(AnalyticsEvents2.ProductScreen(stockId))
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Hides the insets again each time the window regains focus, for example after a
            // dialog closes.
            window.hideWindowsInsets(viewBinding.root)
        }
    }

    companion object {
        /**
         * Create new activity intent
         *
         * @param context activity context
         * @param productId selected product id
         * @param selectedTimeFrame selected [PriceChartTimeFrame]
         */
        fun newIntent(
            context: Context,
            productId: String,
            selectedTimeFrame: PriceChartTimeFrame,
        ): Intent = Intent(context, ChartFullscreenActivity::class.java).apply {
            putExtra("STOCK_ID", productId)
            putExtra("selected_time_range", selectedTimeFrame)
        }
    }
}
