/*
 * Maps an order display type and direction to a title in three forms: a BoxedString from title, a
 * nullable Simple from titleSimpleOrNull, and a resolved String from titleText.
 * displayTitleOrPlain and titleText both build on titleSimpleOrNull. They turn its null for
 * UNKNOWN into an empty Plain or an empty string. The is-checks compare the receiver with single
 * enum constants.
 */
package com.tormetor.android.stocks.common.utils.extension.order

import android.content.Context
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.BoxedString.Plain
import com.tormetor.android.stocks.common.domain.BoxedString.Simple
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection.BUY
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection.SELL
import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType
import com.tormetor.android.stocks.common.utils.extension.unbox

/**
 * Gives the same wording as titleSimpleOrNull, but UNKNOWN becomes an empty Plain, so the result
 * is never null.
 */
fun OrderDisplayType.displayTitleOrPlain(
    direction: OrderDirection
): BoxedString = titleSimpleOrNull(direction) ?: Plain("")

fun OrderDisplayType.isBasic(): Boolean = this == OrderDisplayType.BASIC

fun OrderDisplayType.isLimitOrder1d(): Boolean = this == OrderDisplayType.LIMIT_ORDER_1D

fun OrderDisplayType.isMarket(): Boolean = this == OrderDisplayType.MARKET

/**
 * A separate mapping from titleSimpleOrNull. It returns Plain instead of null for UNKNOWN and uses
 * different resources for one-day limit orders.
 */
fun OrderDisplayType.title(
    direction: OrderDirection
): BoxedString = when (this) {
    OrderDisplayType.MARKET -> {
        Simple(
            when (direction) {
                BUY -> R.string.order_type_title_buy_market
                SELL -> R.string.order_type_title_sell_market
            }
        )
    }
    // One-day limit orders use the product profile portfolio titles here rather than the
    // limit-today titles, so title and displayTitleOrPlain give different text for this type.
    OrderDisplayType.LIMIT_ORDER_1D -> {
        Simple(
            when (direction) {
                BUY -> R.string.product_profile_portfolio_orders_title_limit_buy
                SELL -> R.string.product_profile_portfolio_orders_title_limit_sell
            }
        )
    }
    OrderDisplayType.BASIC -> {
        Simple(
            when (direction) {
                BUY -> R.string.order_type_title_buy_basic
                SELL -> R.string.order_type_title_sell_basic
            }
        )
    }
    OrderDisplayType.UNKNOWN -> {
        Plain("")
    }
}

/**
 * Resolves the title through the context's unbox; for UNKNOWN, unbox is not called and an empty
 * string is returned.
 */
fun OrderDisplayType.titleText(
    context: Context,
    direction: OrderDirection
): String = titleSimpleOrNull(direction)?.let { context.unbox(it) } ?: ""

/**
 * Holds the titles that displayTitleOrPlain and titleText share; returning null for UNKNOWN lets
 * each caller choose its own fallback.
 */
fun OrderDisplayType.titleSimpleOrNull(
    direction: OrderDirection
): Simple? = when (this) {
    OrderDisplayType.MARKET -> {
        Simple(
            when (direction) {
                BUY -> R.string.order_type_title_buy_market
                SELL -> R.string.order_type_title_sell_market
            }
        )
    }
    OrderDisplayType.LIMIT_ORDER_1D -> {
        Simple(
            when (direction) {
                BUY -> R.string.order_type_title_buy_limit_today
                SELL -> R.string.order_type_title_sell_limit_today
            }
        )
    }
    OrderDisplayType.BASIC -> {
        Simple(
            when (direction) {
                BUY -> R.string.order_type_title_buy_basic
                SELL -> R.string.order_type_title_sell_basic
            }
        )
    }
    OrderDisplayType.UNKNOWN -> {
        null
    }
}
