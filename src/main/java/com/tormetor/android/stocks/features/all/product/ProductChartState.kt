/*
 * Holds the product screen's chart data, time frames and fullscreen flag, and exposes them through
 * the chart package's state interface. The import alias is needed because that interface shares
 * this class's name. Only the market state comes from the constructor. Loading, tradable and
 * extended hours are always false, and the point count is fixed at 5.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.security.PriceChartData
import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import com.tormetor.android.stocks.common.domain.model.security.profile.MarketState
import com.tormetor.android.stocks.features.all.product.chart.ProductChartState as ChartState
import com.tormetor.android.stocks.features.all.product.chart.isMarketClosed

data class ProductChartState(
    val priceChartData: PriceChartData?,
    val selectedTimeFrame: PriceChartTimeFrame,
    val timeFrames: List<PriceChartTimeFrame>,
    private val marketState: MarketState,
    val isInFullscreen: Boolean,
) : ChartState {
    override fun getMarketState() = marketState
    override fun isLoading() = false
    override fun isTradable() = false
    override fun isExtendedHours() = false
    override fun getPointCount(): Int = 5
    /**
     * Delegates to the imported isMarketClosed extension instead of checking priceChartData.
     */
    override fun hasData() = isMarketClosed
}
