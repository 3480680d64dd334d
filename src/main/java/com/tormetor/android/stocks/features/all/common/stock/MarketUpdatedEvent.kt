/*
 * A StockState carrying one MarketState; equality, hash code and text depend only on that state,
 * so two events with equal states count as equal.
 */
package com.tormetor.android.stocks.features.all.common.stock

import com.tormetor.android.stocks.common.domain.model.security.profile.MarketState

class MarketUpdatedEvent(
    val type: MarketState
) : StockState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarketUpdatedEvent) return false
        return this.type == other.type
    }

    override fun hashCode(): Int {
        return this.type.hashCode()
    }

    override fun toString(): String {
        return "OnMarketUpdated(type=${this.type})"
    }
}
