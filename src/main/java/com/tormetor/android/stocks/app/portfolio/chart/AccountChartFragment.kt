/*
 * Shows the account-value chart inside the portfolio screen. It ties a fragment-scoped chart view
 * model to a portfolio view model shared with the activity. The portfolio model feeds in the
 * current account value and market status, and decides whether the chart loads or is hidden. The
 * chart model sends back a state, which showChart turns into chart entries and price bounds, and
 * one-shot events that change the range or close the chart.
 */
package com.tormetor.android.stocks.app.portfolio.chart

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import bg.AssistedViewModelFactory
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.domain.model.security.PriceChartData
import com.tormetor.android.stocks.domain.model.security.PriceChartEntry
import cd.ChartClosed
import cd.ChartReset
import cd.RangeChanged
import org.joda.time.DateTime
import sh.FragmentAccountChartBinding
import com.tormetor.android.stocks.features.all.portfolio.PortfolioViewModel
import tc.PortfolioViewModelFactory
import u7.BaseFragment
import uc.AccountChartState
import uc.AccountChartViewModel
import uc.AccountChartViewModelFactory
import uf.binding
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import java.math.BigDecimal

class AccountChartFragment(
    private val analyticsManager: AnalyticsManager,
    private val accountChartViewModelFactory: AccountChartViewModelFactory,
    private val portfolioViewModelFactory: PortfolioViewModelFactory
) : BaseFragment(R.layout.fragment_account_chart) {

    /**
     * Scoped to this fragment, so chart state lasts only as long as the fragment.
     */
    private val viewModel by viewModels<AccountChartViewModel> {
        AssistedViewModelFactory(accountChartViewModelFactory, this)
    }

    /**
     * Scoped to the activity, so this fragment shares one portfolio view model with the rest of
     * the screen.
     */
    private val portfolioViewModel by activityViewModels<PortfolioViewModel> {
        AssistedViewModelFactory(portfolioViewModelFactory, requireActivity())
    }

    private val viewBinding by binding(FragmentAccountChartBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.viewModel = viewModel
        viewBinding.lifecycleOwner = viewLifecycleOwner

        viewBinding.chartView.onLongPress = {
            analyticsManager.sendEvent(AnalyticsEvents.ChartLongPress())
        }

        // Only a value of true loads the chart; false or null hides it through the portfolio
        // model.
        portfolioViewModel.showTradeFunctionality.observe(viewLifecycleOwner, Observer {
            with(it) {
                if (this == true) {
                    viewModel.loadChart()
                } else portfolioViewModel.hideChart()
            }
        })

        // Events come wrapped, and getContentIfNotHandled returning null skips them.
        viewModel.chartEvent.observe(viewLifecycleOwner, Observer { it?.getContentIfNotHandled()?.also { chartEvent ->
            when (chartEvent) {
                is RangeChanged -> {
                    // The selector is moved to the new range before reloading, so the control and
                    // the data agree.
                    viewBinding.timeframeSelector.selectTimeframe(chartEvent.newRange)
                    viewModel.loadChart()
                }
                is ChartClosed -> portfolioViewModel.hideChart()
                is ChartReset -> {} // do nothing
            }
        }})

        viewModel.state.observe(viewLifecycleOwner, Observer { it?.also {
            chartState -> showChart(chartState)
        } })

        // Null values are skipped, so the chart view model keeps the last non-null account value
        // it was given.
        portfolioViewModel.accountValue.observe(viewLifecycleOwner, Observer { it?.also { currentAccountValue ->
            viewModel.currentAccountValue = currentAccountValue
        } })

        // Assigned only when both the portfolio and its marketsOpen value are non-null.
        portfolioViewModel.portfolio.observe(viewLifecycleOwner, Observer { it?.marketsOpen?.also { marketsOpen ->
            viewModel.marketsOpen = marketsOpen
        } })

        // With an empty text, a chart with no data shows nothing rather than a message.
        viewBinding.chartView.noDataText = ""
    }

    private fun showChart(chartState: AccountChartState) {

        val timeline = chartState.chartData.accountValueTimeline
        // An empty or missing timeline returns before updateData, leaving the chart as it was.
        if (timeline.isNullOrEmpty()) return

        with(viewBinding.chartView) {
            // Two decimals and EUR are set on every call, whatever currency the data carries.
            priceDecimals = 2
            priceCurrency = "EUR"
            fullscreen = false
        }

        // Made mutable so the live account value can be appended after the history.
        val priceChartEntries = timeline.map { timelineEntry ->
            PriceChartEntry(timelineEntry.accountValue.amount, timelineEntry.accountValueDate)
        }.toMutableList()

        // add the current account value as the latest point
        chartState.currentAccountValue?.also {
            // Stamped with the current time, so it sits after the timeline entries as the newest
            // point.
            priceChartEntries.add(
                PriceChartEntry(it.amount, DateTime())
            )
        }

        // When every price is equal, the range is widened by 10% each way (all at 100 gives 90 to
        // 110; by 1 at zero), so the chart does not get a zero-height band. No entries give zero.
        val minPrice = priceChartEntries.minOfOrNull { it.price } ?: BigDecimal.ZERO
        val maxPrice = priceChartEntries.maxOfOrNull { it.price } ?: BigDecimal.ZERO
        val padding = (minPrice.abs() * 0.1.toBigDecimal()).takeIf { it.signum() != 0 } ?: BigDecimal.ONE

        // widen the range when all prices are equal
        val (chartMin, chartMax) = if (minPrice == maxPrice) Pair(minPrice - padding, maxPrice + padding) else Pair(minPrice, maxPrice)

        with(viewBinding.chartView) {
            updateData(
                PriceChartData(
                    high = chartMax,
                    low = chartMin,
                    entries = priceChartEntries
                )
            )
        }
    }
}
