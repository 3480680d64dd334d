/*
 * Returns the conversion rate of a forex quote as display text, or null when both sides use the
 * same currency.
 */
package com.tormetor.android.stocks.common.utils.extension.money

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.money.ForexQuote
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection.BUY
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection.SELL
import com.tormetor.android.stocks.common.utils.format.FormatStyle
import java.math.BigDecimal
import app.money.format.MoneyFormatter as NumberFormats

fun ForexQuote.conversionRateString(
    orderDirection: OrderDirection,
    numberFormats: NumberFormats
): String? {
    return if (isSameCurrency()) {
        null
    } else {
        // One unit of the quote currency, with zero decimals, is what gets converted, so the
        // exchanged amount is the rate itself.
        val one = BigMoney(quoteCurrency, 0, BigDecimal.ONE)
        // BUY converts through exchangeWith and SELL through exchangeToEur; both keep only the
        // numeric amount and drop the currency.
        val rate = when (orderDirection) {
            BUY -> one.exchangeWith(this).exchangedAmount.amount
            SELL -> one.exchangeToEur(this).exchangedAmount.amount
        }
        numberFormats.formatNoCurrency(rate, rate.precision()) {
            style = FormatStyle.Default
        }
    }
}
