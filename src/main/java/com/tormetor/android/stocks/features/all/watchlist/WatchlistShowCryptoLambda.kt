/*
 * Boolean supplier that reads showCryptoDisclaimer from the captured Loaded state on each call.
 */
package com.tormetor.android.stocks.features.all.watchlist

internal class WatchlistShowCryptoLambda(
    private val state: Loaded,
) : () -> Boolean {

    override fun invoke(): Boolean = state.showCryptoDisclaimer
}
