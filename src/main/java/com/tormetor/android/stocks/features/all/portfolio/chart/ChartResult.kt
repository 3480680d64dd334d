package com.tormetor.android.stocks.features.all.portfolio.chart

import app.portfolio.serialization.AccountChartConfiguration
import app.portfolio.serialization.AccountChartData
import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame

/** One loaded account chart: the time frames on offer, the history and the time frame it shows. */
data class ChartResult(
    val config: AccountChartConfiguration,
    val data: AccountChartData,
    val timeFrame: PriceChartTimeFrame,
)
