package com.tormetor.android.stocks.features.all.portfolio.chart

import api.AccountValueApi
import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame

/** Loads the account-value chart: the time frames the backend offers, then the history of one. */
class GetAccountChartUseCase(private val api: AccountValueApi) {

    /**
     * The chart of [timeFrame], or of the first time frame on offer when none is chosen; null when
     * the backend offers none.
     */
    suspend fun fetchChart(timeFrame: PriceChartTimeFrame?): ChartResult? {
        val config = api.getAccountValueChartTypes()
        val selected = timeFrame ?: config.chartTypes.firstOrNull() ?: return null
        return ChartResult(config, api.getAccountValueChart(selected.description), selected)
    }
}
