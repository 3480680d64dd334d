package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.domain.model.portfolio.accountBalance
import com.tormetor.android.stocks.common.domain.model.portfolio.Portfolio
import com.tormetor.android.stocks.common.domain.model.security.PriceChartData
import com.tormetor.android.stocks.common.domain.model.security.PriceChartEntry
import com.tormetor.android.stocks.features.all.portfolio.chart.ChartErrorState
import com.tormetor.android.stocks.features.all.portfolio.chart.ChartState
import com.tormetor.android.stocks.features.all.portfolio.chart.Loaded
import org.joda.time.DateTime
import java.math.BigDecimal

/**
 * Returns null only for a null viewState; a successful chart state becomes Loaded and a refresh
 * error becomes ChartErrorState.
 */
internal suspend fun chartStateOf(
    portfolio: Portfolio?,
    viewState: PortfolioViewState?,
): ChartState? =
    when (viewState) {
        is PortfolioChartSuccess -> {
            val portfolioProfit = portfolio?.run { accountBalance(this) }
            val isMarketOpen = portfolio?.marketsOpen == true
            val (config, data, timeFrame) = viewState.chart

            // The live profit entry is stamped with the current time and placed before the
            // historical entries.
            val portfolioProfitEntry = portfolioProfit
                ?.run { listOf(PriceChartEntry(amount, DateTime.now())) }
                .orEmpty()

            val portfolioValueEntries = data.accountValueTimeline.map {
                PriceChartEntry(it.accountValue.amount, it.accountValueDate)
            }

            val entries = portfolioProfitEntry + portfolioValueEntries

            // An empty entries list falls back to zero bounds, because minOf and maxOf throw on an empty list.
            var minValue = entries.minOfOrNull { it.price } ?: BigDecimal.ZERO
            var maxValue = entries.maxOfOrNull { it.price } ?: BigDecimal.ZERO

            //to prevent chart from collapsing on the edges when
            //min and max values are equal set custom values
            if (minValue == maxValue) {
                // If every price is 100, the bounds become 90 and 110.
                val padding = (minValue.abs() * 0.1.toBigDecimal()).takeIf { it.signum() != 0 } ?: BigDecimal.ONE
                minValue -= padding
                maxValue += padding
            }

            val chartData = PriceChartData(
                max = maxValue,
                min = minValue,
                pricesTimeline = entries,
            )

            // Only allow the time frame selector to be shown when there are at least two choices
            val timeFrames = config.chartTypes.toMutableList().takeIf { it.size > 1 }

            Loaded(chartData, timeFrames, timeFrame, isMarketOpen)
        }
        is RefreshErrorState -> ChartErrorState(viewState.allowRefresh, viewState.selectedTimeFrame)
        else -> null
    }
