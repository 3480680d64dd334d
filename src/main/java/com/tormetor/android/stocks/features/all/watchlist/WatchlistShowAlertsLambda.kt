/*
 * Boolean supplier that reads showPriceAlerts from the captured Loaded state on each call.
 */
package com.tormetor.android.stocks.features.all.watchlist

internal class WatchlistShowAlertsLambda(
    private val state: Loaded,
) : () -> Boolean {

    override fun invoke(): Boolean = state.showPriceAlerts
}
