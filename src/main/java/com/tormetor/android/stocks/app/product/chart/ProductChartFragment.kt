/*
 * Shows a product's price chart and keeps it in step with the activity-scoped product profile.
 * Each non-null profile state from `productProfileViewModel` is pushed into the fragment's
 * `ProductChartsViewModel`, which is then asked to load chart data; its `state` LiveData is drawn
 * into `chartView`. The selected timeframe crosses activity boundaries through the single extra
 * key in the companion object. It is read from the host activity's intent, sent to
 * `ChartFullscreenActivity` when fullscreen opens in portrait, and returned as the activity result
 * when a landscape screen is closed.
 */
package com.tormetor.android.stocks.app.product.chart

import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.product.ChartFullscreenActivity
import com.tormetor.android.stocks.databinding.FragmentProductChartBinding
import com.tormetor.android.stocks.domain.model.security.PriceChartTimeFrame
import kotlinx.coroutines.launch
import productchart.ProductChartEvent
import productchart.ProductChartState
import productchart.ProductChartsViewModel
import productchart.ProductChartsViewModelFactory
import com.tormetor.android.stocks.features.all.product.ProductProfileEvent
import com.tormetor.android.stocks.features.all.product.ProductProfileViewModel
import productprofile.ProductProfileViewModelFactory
import util.Event
import util.binding
import viewmodel.AssistedViewModelFactory

internal class ProductChartFragment(
    private val analyticsManager: AnalyticsManager,
    private val productChartsViewModelFactory: ProductChartsViewModelFactory,
    private val productProfileViewModelFactory: ProductProfileViewModelFactory,
) : BaseFragment(R.layout.fragment_product_chart) {

    private val viewBinding by binding(FragmentProductChartBinding::bind)

    val viewModel: ProductChartsViewModel by viewModels {
        AssistedViewModelFactory(productChartsViewModelFactory, this)
    }

    /**
     * Scoped to the activity, so this instance is shared with anything else in the same activity
     * that asks for it by `activityViewModels`.
     */
    private val productProfileViewModel: ProductProfileViewModel by activityViewModels {
        AssistedViewModelFactory(productProfileViewModelFactory, requireActivity())
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * as the result API requires. Only `RESULT_OK` results are applied, and the cast expects the
     * timeframe extra to be present in them.
     */
    private val fullscreenResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val selectedTimeRange =
                        result.data?.getSerializableExtra(EXTRA_SELECTED_TIME_RANGE) as PriceChartTimeFrame
                    viewBinding.timeframeSelector.selectTimeframe(selectedTimeRange)
                    // The new timeframe is stored on the view model before `loadChart` is called.
                    viewModel.setSelectedTimeFrame(selectedTimeRange)
                    viewModel.loadChart()
                }
            }
        )

    @SuppressLint("SourceLockedOrientationActivity")
    private fun minimizeFragment() {
        // The extra is null when the chart state has no value yet.
        requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(EXTRA_SELECTED_TIME_RANGE, viewModel.state.value?.selectedTimeFrame)
        })
        // Portrait is requested before `finish` so the screen returns upright.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requireActivity().finish()
    }

    /**
     * Nothing is drawn until both the security and its chart data are present. Decimals and
     * currency come from the bid price, and fullscreen mode is on exactly when the device is in
     * landscape.
     */
    private fun showChart(state: ProductChartState) {
        val security = state.security ?: return
        val priceChartData = state.priceChartData ?: return
        with(viewBinding.chartView) {
            setPriceDecimals(security.bid.decimals)
            setPriceCurrency(security.bid.currency)
            setFullscreen(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            updateData(priceChartData)
        }
    }

    private fun onChartStateChanged(state: ProductChartState?) = state?.let { showChart(state) }
    private fun onFullscreenClick(view: View) = viewModel.onFullscreenClick()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.viewModel = viewModel
        viewBinding.lifecycleOwner = viewLifecycleOwner

        // A timeframe passed in the launching intent overrides the view model's selection before
        // any loading starts.
        requireActivity().intent.getSerializableExtra(EXTRA_SELECTED_TIME_RANGE)?.let {
            viewModel.setSelectedTimeFrame(it as PriceChartTimeFrame)
        }

        // The button is nullable because the layout does not contain it in every configuration.
        viewBinding.fullscreenButton?.setOnClickListener(::onFullscreenClick)

        // The callback is bound to the view lifecycle, so it is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    minimizeFragment()
                } else {
                    // In portrait, the callback disables itself before re-dispatching the back
                    // press. This lets the next handler or the default behaviour run instead of
                    // this callback again.
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        })

        //Send chart event
        viewBinding.chartView.setOnLongPress {
            analyticsManager.sendEvent(AnalyticsEvents.ChartLongPressed())
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection lasts as long as the view lifecycle scope. Only `StateChanged` events
            // with a non-null view state reach the chart view model.
            productProfileViewModel.productProfileEvent.collect { event ->
                if (event is ProductProfileEvent.StateChanged) {
                    event.productProfileViewState?.let {
                        viewModel.setState(it)
                        viewModel.loadChart()
                    }
                }
            }
        }

        viewModel.chartEvent.observe(viewLifecycleOwner) { event: Event<ProductChartEvent>? ->
            val productChartEvent = event?.contentIfNotHandled ?: return@observe
            when (productChartEvent) {
                is ProductChartEvent.OpenFullscreen -> {
                    // In landscape the fullscreen action acts as an exit, the same as the back
                    // press.
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        minimizeFragment()
                    } else {
                        analyticsManager.sendEvent(AnalyticsEvents.FullscreenOpened())
                        // The activity opens with the security id and the timeframe carried by the
                        // event. Its result arrives in `fullscreenResult`.
                        fullscreenResult.launch(
                            ChartFullscreenActivity.newIntent(
                                requireContext(),
                                productProfileViewModel.securityId,
                                productChartEvent.productChartState.selectedTimeFrame
                            )
                        )
                    }
                }
                is ProductChartEvent.ChangeTimeFrame -> {
                    // The selector is synced to the new range before the chart reloads.
                    viewBinding.timeframeSelector.selectTimeframe(
                        productChartEvent.newRange
                    )
                    viewModel.loadChart()
                }
            }
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            onChartStateChanged(state)
        }

        // In landscape the chart shows an empty string while it has no data.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewBinding.chartView.setNoDataText("")
        }
    }

    companion object {
        /**
         * One key is used for the incoming intent, the launched activity's result, and the result
         * this fragment sets.
         */
        private const val EXTRA_SELECTED_TIME_RANGE = "selected_time_range"
    }
}
