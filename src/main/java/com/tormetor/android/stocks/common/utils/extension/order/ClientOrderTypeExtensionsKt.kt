/*
 * Builds the localized description of a client order from its displayedType and the order
 * direction, returned as a BoxedString for the caller to resolve. Each known type picks a buy or
 * sell string resource and, where the text needs them, fills in arguments printed with the
 * formatters from NumberFormats. Types or data with no usable wording give an empty Plain string,
 * so the function never returns null.
 */
package com.tormetor.android.stocks.common.utils.extension.order

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.BoxedString.Plain
import com.tormetor.android.stocks.common.domain.BoxedString.Simple
import com.tormetor.android.stocks.common.domain.BoxedString.WithArguments
import com.tormetor.android.stocks.common.domain.model.order.ClientOrderType
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection.BUY
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection.SELL
import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType
import com.tormetor.android.stocks.common.utils.extension.toRelativeDay
import app.money.format.LocalizedFormatter as NumberFormats

fun ClientOrderType.orderTypeDescription(
    direction: OrderDirection,
    numberFormats: NumberFormats
): BoxedString {

    return when (displayedType) {
        OrderDisplayType.MARKET -> {
            Simple(
                when (direction) {
                    BUY -> R.string.order_type_description_buy_market
                    SELL -> R.string.order_type_description_sell_market
                }
            )
        }
        // One-day limit orders take one argument, the expirationDate printed with the monthYear
        // formatter.
        OrderDisplayType.LIMIT_ORDER_1D -> {
            WithArguments(
                when (direction) {
                    BUY -> R.string.order_type_description_buy_limit_today
                    SELL -> R.string.order_type_description_sell_limit_today
                },
                numberFormats.monthYear().print(expirationDate)
            )
        }
        OrderDisplayType.BASIC -> {
            when {
                // Basic orders describe only the first execution window: its start is passed
                // twice, once as a relative day through the monthDay formatter and once as a time
                // of day.
                executionWindows.isNotEmpty() -> {
                    WithArguments(
                        when (direction) {
                            BUY -> R.string.order_type_description_buy_basic
                            SELL -> R.string.order_type_description_sell_basic
                        },
                        executionWindows[0].windowStart.toRelativeDay(
                            numberFormats.monthDay()
                        ),
                        numberFormats.time().print(executionWindows[0].windowStart)
                    )
                }
                else -> {
                    // Without an execution window there is no start to show, so the basic
                    // description falls back to an empty plain string.
                    Plain("")
                }
            }
        }
        // An unknown display type has no wording and yields an empty plain string.
        OrderDisplayType.UNKNOWN -> {
            Plain("")
        }
    }
}
