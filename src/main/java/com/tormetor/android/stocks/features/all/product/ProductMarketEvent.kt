/*
 * Carries one stock market state as a product-details event; equals, hashCode and toString all
 * look only at that state, so equal states give equal events.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.features.all.common.stock.StockState

internal class ProductMarketEvent(
    val marketEvent: StockState,
) : ProductDetailsBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductMarketEvent) return false

        if (marketEvent != other.marketEvent) return false

        return true
    }

    override fun hashCode(): Int {
        return marketEvent.hashCode()
    }

    override fun toString(): String {
        return "Market(marketEvent=$marketEvent)"
    }
}
