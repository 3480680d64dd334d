/*
 * Represents the loaded portfolio chart, answering ChartState queries from its price timeline and
 * market-open flag, while extended hours and loading always report false and market state is
 * always null.
 */
package com.tormetor.android.stocks.features.all.portfolio.chart

import com.tormetor.android.stocks.common.domain.model.security.PriceChartData
import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import com.tormetor.android.stocks.common.domain.model.security.profile.MarketState

/** A loaded account chart; [timeFrames] is null when there is nothing to choose between. */
data class Loaded(
    val chartData: PriceChartData,
    val timeFrames: List<PriceChartTimeFrame>?,
    val selectedTimeFrame: PriceChartTimeFrame,
    val isMarketOpen: Boolean,
) : ChartState {
    override fun getPointCount(): Int = chartData.pricesTimeline.size

    /**
     * An empty timeline gives zero points and reports no data, even though the state is loaded.
     */
    override fun hasData(): Boolean = chartData.pricesTimeline.isNotEmpty()

    override fun isExtendedHours(): Boolean = false

    override fun isLoading(): Boolean = false

    override fun isTradable(): Boolean = isMarketOpen

    override fun getMarketState(): MarketState? = null
}
