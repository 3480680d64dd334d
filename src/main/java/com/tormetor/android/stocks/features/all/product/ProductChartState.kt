package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.security.PriceChartData
import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import com.tormetor.android.stocks.common.domain.model.security.profile.MarketState
import com.tormetor.android.stocks.features.all.product.chart.ChartState
import com.tormetor.android.stocks.features.all.product.chart.isMarketClosed

data class ProductChartState(
    val priceChartData: PriceChartData?,
    val selectedTimeFrame: PriceChartTimeFrame,
    val timeFrames: List<PriceChartTimeFrame>,
    override val marketState: MarketState,
    override val isInFullscreen: Boolean,
) : ChartState {
    /**
     * This chart is never tradable and never in extended hours.
     */
    override val isTradable get() = false
    override val isExtendedHours get() = false
    /**
     * Fixed at five, independent of the size of timeFrames.
     */
    override val timeFrameCount: Int = 5
    /**
     * hasData tracks isMarketClosed, not priceChartData.
     */
    override val hasData get() = isMarketClosed
}
