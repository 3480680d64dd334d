/*
 * Carries one forex quote as a product-details event, with value-style equality based only on that
 * quote.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.money.ForexQuote

internal class ProductForexEvent(
    val quote: ForexQuote,
) : ProductDetailsBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductForexEvent) return false

        if (quote != other.quote) return false

        return true
    }

    /**
     * Hashes only the quote, matching equals, so equal events give equal hash codes.
     */
    override fun hashCode(): Int {
        return quote.hashCode()
    }

    override fun toString(): String {
        return "Forex(quote=$quote)"
    }
}
