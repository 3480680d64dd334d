package com.tormetor.android.stocks.features.all.order

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.order.Limit1DContent
import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType
import com.tormetor.android.stocks.common.domain.model.order.TradingType
import java.math.BigDecimal
import java.math.RoundingMode

val BigDecimal.isZeroAmount: Boolean get() = signum() == 0

val BigMoney.isZero: Boolean get() = amount.signum() == 0

/** The fractional market orders, by quantity or by amount. */
fun TradingType.isFractional(): Boolean =
    this == TradingType.MARKET_FRACTIONAL_QUANTITY || this == TradingType.MARKET_FRACTIONAL_AMOUNT

/** The order type shown for [tradingType]: the fractional orders show as market orders. */
fun displayTypeFor(tradingType: TradingType): OrderDisplayType = when (tradingType) {
    TradingType.MARKET, TradingType.MARKET_FRACTIONAL_QUANTITY, TradingType.MARKET_FRACTIONAL_AMOUNT -> OrderDisplayType.MARKET
    TradingType.LIMIT_ORDER_1D -> OrderDisplayType.LIMIT_ORDER_1D
    TradingType.BASIC -> OrderDisplayType.BASIC
    else -> OrderDisplayType.UNKNOWN
}

/** The quantity that [total] buys at [price], cut down to [fraction] decimals. */
fun calculateQuantity(total: BigDecimal, price: BigDecimal, fraction: Int): BigDecimal =
    if (price.signum() == 0) BigDecimal.ZERO.setScale(fraction) else total.divide(price, fraction, RoundingMode.DOWN)

/**
 * The tick size that applies at [price]: the step of the highest regime entry whose price is not
 * above it (the lowest entry below all of them), or one unit of the price's last decimal when the
 * content has no regime.
 */
fun limitPriceStep(content: Limit1DContent, price: BigMoney): BigDecimal {
    val regime = content.tickSizeRegime.sortedBy { it.price.amount }
    return (regime.lastOrNull { it.price.amount <= price.amount } ?: regime.firstOrNull())?.tickSize
        ?: BigDecimal.ONE.movePointLeft(price.decimals)
}
