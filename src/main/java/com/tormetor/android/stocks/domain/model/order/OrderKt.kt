@file:JvmName("OrderKt")

package com.tormetor.android.stocks.domain.model.order

import android.content.Context
import extensions.toQuantityInt
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.domain.model.money.BigMoney
import app.money.format.MoneyFormatter as NumberFormats
import java.math.BigDecimal

/**
 * Display value text of [Order]: its share quantity, its cash amount, or an empty string.
 * */
fun Order.displayValue(context: Context, numberFormats: NumberFormats): String {
    // Quantity takes precedence over cashAmount when both are set. When neither is set, the result
    // is an empty string.
    return when {
        // The Int only selects the plural form. The displayed number is the fully formatted
        // quantity, so fractional shares keep their decimals.
        quantity != null -> context.resources.getQuantityString(
            R.plurals.order_details_title_shares_plural_v2,
            quantity.toQuantityInt(),
            numberFormats.format(quantity)
        )
        // Cash amounts are formatted in the home currency.
        cashAmount != null -> numberFormats.format(cashAmount) { useHomeCurrency = true }
        else -> ""
    }
}

/**
 * Sums the tax amounts of the partial executions, or returns null when there are none.
 */
fun Order.getTotalTaxAmount(): BigMoney? =
    partialExecutions?.takeIf { it.isNotEmpty() }?.let { partialExecutions ->
        partialExecutions.mapNotNull { it.taxAmount }
            .takeIf { it.isNotEmpty() }?.let { taxAmounts ->
                BigMoney(
                    currency = taxAmounts[0].currency,
                    decimals = taxAmounts[0].decimals,
                    amountField = taxAmounts.fold(BigDecimal.ZERO) { acc, curPrice -> acc + curPrice.amount }
                )
            }
    }
