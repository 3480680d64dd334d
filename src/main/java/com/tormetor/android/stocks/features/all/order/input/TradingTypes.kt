package com.tormetor.android.stocks.features.all.order.input

import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType
import com.tormetor.android.stocks.common.domain.model.order.TradingType

/** True for the fractional market orders, by quantity or by amount. */
fun isFractionalMarketOrder(tradingType: TradingType): Boolean =
    tradingType == TradingType.MARKET_FRACTIONAL_QUANTITY || tradingType == TradingType.MARKET_FRACTIONAL_AMOUNT

/** True for the fractional market order by amount: the user types cash, not shares. */
fun isFractionalAmountOrder(tradingType: TradingType): Boolean = tradingType == TradingType.MARKET_FRACTIONAL_AMOUNT

/** The order type shown for [tradingType]: the fractional orders show as market orders. */
fun orderDisplayTypeOf(tradingType: TradingType): OrderDisplayType = when (tradingType) {
    TradingType.MARKET_FRACTIONAL_QUANTITY, TradingType.MARKET_FRACTIONAL_AMOUNT, TradingType.MARKET -> OrderDisplayType.MARKET
    TradingType.LIMIT_ORDER_1D -> OrderDisplayType.LIMIT_ORDER_1D
    TradingType.BASIC -> OrderDisplayType.BASIC
    TradingType.UNKNOWN -> OrderDisplayType.UNKNOWN
}
