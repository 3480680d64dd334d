/*
 * Turns a ForexQuote into a display string for the marked-up rate that applies to a buy or a sell.
 * It returns null when both currencies are the same.
 */
@file:JvmName("ForexQuoteKt")

package com.tormetor.android.stocks.domain.model.money

import com.tormetor.android.stocks.domain.model.order.OrderDirection
import app.money.format.MoneyFormatter as NumberFormats
import java.math.BigDecimal

/**
 * @return Calculates the conversion rate for [ForexQuote] based on the order direction.
 */
fun ForexQuote.conversionRateString(orderDirection: OrderDirection, numberFormats: NumberFormats): String? {
    if (isIdentity) return null

    val conversionMoney = BigMoney(quoteCurrency, 0, BigDecimal.ONE)

    val markedUpRate = when(orderDirection) {
        OrderDirection.BUY -> conversionMoney.convertForBuy(this).exchangeRate.markedUpRate
        OrderDirection.SELL -> conversionMoney.convertForSell(this).exchangeRate.markedUpRate
    }

    // The rate's BigDecimal precision, its count of significant digits (for example 4 for 1.234),
    // is passed as the digit count.
    return numberFormats.formatNoCurrency(markedUpRate, markedUpRate.precision()) {
        setUseHomeCurrency(false)
    }
}
