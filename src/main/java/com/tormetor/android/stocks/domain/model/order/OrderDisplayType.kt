/*
 * Maps each order display type to the title shown for a buy or sell direction, either resolved at
 * once against a Context or wrapped as a BoxedString for later resolution. title is built on
 * titleAsMessage, and both title and simpleTitle give an empty string for UNKNOWN. The two title
 * paths share the market and basic strings but use different strings for LIMIT_ORDER_1D.
 */
package com.tormetor.android.stocks.domain.model.order

import android.content.Context
import extensions.unbox
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.BoxedString

/**
 * Order types, which should be displayed to user.
 */
enum class OrderDisplayType {
    MARKET,
    LIMIT_ORDER_1D,
    BASIC,
    UNKNOWN;

    /**
     * Only LIMIT_ORDER_1D counts as a limit type, and all three predicates are false for UNKNOWN.
     */
    fun isLimit(): Boolean = this == LIMIT_ORDER_1D
    fun isMarket(): Boolean = this == MARKET
    fun isBasic(): Boolean = this == BASIC

    /**
     * Returns simple title [String] for given [direction].
     */
    fun simpleTitle(context: Context, direction: OrderDirection): String {
        // Any direction other than BUY selects the sell string, and UNKNOWN returns an empty
        // string without a resource lookup.
        return when (this) {
            MARKET -> context.getString(
                if (direction == OrderDirection.BUY) R.string.order_type_title_buy_market
                else R.string.order_type_title_sell_market
            )
            // These portfolio-orders limit strings differ from the "limit today" strings that
            // titleAsMessage, and so title, use for the same type.
            LIMIT_ORDER_1D -> context.getString(
                if (direction == OrderDirection.BUY) R.string.product_profile_portfolio_orders_title_limit_buy
                else R.string.product_profile_portfolio_orders_title_limit_sell
            )
            BASIC -> context.getString(
                if (direction == OrderDirection.BUY) R.string.order_type_title_buy_basic
                else R.string.order_type_title_sell_basic
            )
            UNKNOWN -> ""
        }
    }

    /**
     * Returns [BoxedString] of order title message for given [direction].
     */
    fun titleAsMessage(direction: OrderDirection): BoxedString? {
        // Returns the resource id wrapped without resolving it, so no Context is needed here; the
        // result is null only for UNKNOWN.
        return when (this) {
            MARKET -> BoxedString.Simple(
                if (direction == OrderDirection.BUY) R.string.order_type_title_buy_market
                else R.string.order_type_title_sell_market
            )
            LIMIT_ORDER_1D -> BoxedString.Simple(
                if (direction == OrderDirection.BUY) R.string.order_type_title_buy_limit_today
                else R.string.order_type_title_sell_limit_today
            )
            BASIC -> BoxedString.Simple(
                if (direction == OrderDirection.BUY) R.string.order_type_title_buy_basic
                else R.string.order_type_title_sell_basic
            )
            UNKNOWN -> null
        }
    }

    /**
     * Returns [String] of order title for given [direction].
     */
    fun title(context: Context, direction: OrderDirection): String {
        // UNKNOWN gives null from titleAsMessage, and the elvis turns that into an empty string,
        // the same result simpleTitle gives.
        return titleAsMessage(direction)?.unbox(context) ?: ""
    }
}
