package com.tormetor.android.stocks.domain.model.order

/**
 * The kind of order used when trading.
 */
enum class TradingType {
    /**
     * Both fractional types pass isFractional; only the amount one passes isFractionalAmount.
     */
    MARKET_FRACTIONAL_QUANTITY,
    MARKET_FRACTIONAL_AMOUNT,
    MARKET,
    LIMIT_ORDER_1D,
    BASIC,
    UNKNOWN;

}
