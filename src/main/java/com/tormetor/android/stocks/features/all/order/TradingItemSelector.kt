/*
 * Picks which of an order type's trading items fits the user input. Share input chooses between
 * the fractional-quantity item and the first whole-share item, while cash input takes the
 * fractional-amount item; a null result means no item fits.
 */
package com.tormetor.android.stocks.features.all.order

import com.tormetor.android.stocks.common.domain.model.order.ClientOrderType
import com.tormetor.android.stocks.common.domain.model.order.TradingItem
import com.tormetor.android.stocks.common.domain.model.order.TradingType
import com.tormetor.android.stocks.common.domain.model.order.UserInput

object TradingItemSelector {
    fun findTradingItem(orderType: ClientOrderType, userInput: UserInput): TradingItem? {
        val items = orderType.tradingTypes
        return when (userInput) {
            is UserInput.Shares -> {
                // fractional quantity is used when only fractional items exist
                // or when the entered quantity has decimals
                val onlySupportsFractionalQuantity = items
                    .all { it.tradingType.isFractional() }
                val quantity = userInput.value
                // Only a nonzero value with significant decimals counts: 1.50 strips to 1.5 and
                // counts, 2.00 strips to 2 and does not, and zero never counts.
                val hasEnteredDecimal = quantity.signum() != 0 && quantity.scale() > 0 &&
                    quantity.stripTrailingZeros().scale() > 0
                // With an empty item list all() is true, but find then returns null.
                if (onlySupportsFractionalQuantity || hasEnteredDecimal) {
                    items.find { it.tradingType == TradingType.MARKET_FRACTIONAL_QUANTITY }
                } else {
                    items.find { !it.tradingType.isFractional() }
                }
            }
            is UserInput.Cash -> {
                // Cash input matches only a MARKET_FRACTIONAL_AMOUNT item; without one the result
                // is null.
                items.find { it.tradingType == TradingType.MARKET_FRACTIONAL_AMOUNT }
            }
        }
    }
}
