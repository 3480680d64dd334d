package com.tormetor.android.stocks.domain.model.order

/**
 * Describes the way the order will be placed.
 */
enum class OrderDirection {
    /**
     * Title lookups in OrderDisplayType treat every direction other than BUY as SELL.
     */
    BUY,
    SELL
}
