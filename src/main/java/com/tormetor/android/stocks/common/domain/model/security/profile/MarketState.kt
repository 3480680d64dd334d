/*
 * Lists market session phases; glossarySlug gives a glossary key only for the two open
 * extended-hours phases and null for the rest.
 */
package com.tormetor.android.stocks.common.domain.model.security.profile

enum class MarketState {
    PRE_MARKET_OPENED,
    PRE_MARKET_CLOSED,
    MARKET_OPENED,
    MARKET_CLOSED,
    POST_MARKET_OPENED,
    POST_MARKET_CLOSED;

    fun glossarySlug(): String? = when (this) {
        PRE_MARKET_OPENED -> "pre-market"
        POST_MARKET_OPENED -> "post-market"
        else -> null
    }
}
