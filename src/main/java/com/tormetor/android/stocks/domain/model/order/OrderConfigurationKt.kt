@file:JvmName("OrderConfigurationKt")

package com.tormetor.android.stocks.domain.model.order

import com.tormetor.android.stocks.domain.model.money.BigMoney
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Calculates estimated tax for the order in [BigMoney]
 *
 * @param price price of the estimated order
 * @param shares quantity of shares for the order
 * @return calculated tax amount rounded with [RoundingMode.UP], converted with the forex quote when it is not identity
 */
fun OrderConfiguration.getEstimatedTax(price: BigMoney, shares: BigDecimal): BigMoney {
    val estimatedOrderAmount: BigMoney = price * shares
    val taxAmount = estimatedOrderAmount.amount * taxRate
    // Any nonzero fraction of a cent raises the tax to the next cent. For example, 10.00 × 0.0035
    // = 0.035 becomes 0.04.
    val roundedTaxAmount = taxAmount.setScale(2, RoundingMode.UP)
    val taxedOrderAmount = estimatedOrderAmount.copy(amountField = roundedTaxAmount)

    // With an identity quote no conversion happens, and the tax stays in the price's currency.
    return if (forexQuote.isIdentity) taxedOrderAmount
    else taxedOrderAmount.convertForBuy(forexQuote).exchangedAmount
}
