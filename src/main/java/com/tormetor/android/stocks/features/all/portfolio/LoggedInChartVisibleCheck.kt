/*
 * A predicate that is true only when the chart state captured at construction is the chart
 * package's Loaded; null gives false.
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.features.all.portfolio.chart.ChartState

class LoggedInChartVisibleCheck(private val chartState: ChartState?) : () -> Boolean {
    override operator fun invoke(): Boolean = chartState is com.tormetor.android.stocks.features.all.portfolio.chart.Loaded
}
