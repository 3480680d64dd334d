/*
 * Portfolio view state that carries a chart result.
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.features.all.portfolio.chart.ChartResult

data class PortfolioChartSuccess(val chart: ChartResult) : PortfolioViewState
