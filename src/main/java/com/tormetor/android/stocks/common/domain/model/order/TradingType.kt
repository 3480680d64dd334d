package com.tormetor.android.stocks.common.domain.model.order

/**
 * Trading type used for creating an order.
 */
enum class TradingType {
    /**
     * Parcels store these constants by name, so renaming one changes written data.
     */
    MARKET_FRACTIONAL_QUANTITY,
    MARKET_FRACTIONAL_AMOUNT,
    MARKET,
    LIMIT_ORDER_1D,
    BASIC,
    UNKNOWN
}
