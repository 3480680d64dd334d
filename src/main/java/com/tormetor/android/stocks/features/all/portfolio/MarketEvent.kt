package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.features.all.common.stock.StockState

/**
 * Represents a change of the market state.
 *
 * @property marketEvent The state of the market, either loaded or empty.
 */
internal data class MarketEvent(
    val marketEvent: StockState,
) : PortfolioPlaceholder() {
    /**
     * Prints as Market rather than the class name, matching the other portfolio events.
     */
    override fun toString(): String = "Market(marketEvent=$marketEvent)"
}
