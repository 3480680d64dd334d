/*
 * Holds the fixed channel names for per-user and market streams. Its builders append an id to a
 * fixed prefix to name per-security, forex and per-market channels.
 */
package com.tormetor.android.stocks.domain.network.socket

object WebSocketChannel {
    val tradeChannel = "users.me.trades"
    val orderChannel = "users.me.orders"
    val badgeChannel = "users.me.badge"
    val portfolioChannelV2 = "users.me.portfolio.v2"
    val inboxChannel = "users.me.inbox"
    val cashBalanceChannel = "users.me.cashBalance"
    val followedSecuritiesChannel = "users.me.securities"
    val logbookChannel = "users.me.logbook"
    val onboardingChannel = "users.me.onboarding"
    val communicationConfigurationChannel = "users.me.configuration.communication"
    val marketChannel = "stocks.market"
    val userProfileStatusChannel = "users.me.status.v2"
    val renravoUpdatedChannel = "users.me.renravo.updated"

    /**
     * The id is inserted as given, so "ABC" becomes "stocks.quote.ABC".
     */
    fun getSecurityChannel(id: String) = "stocks.quote.$id"

    fun getForexChannel(id: String) = "forex.quote.$id"

    /**
     * Shares marketChannel's prefix, so "X" gives "stocks.market.X".
     */
    fun getMarketChannel(id: String) = "stocks.market.$id"
}
