/*
 * Holds the watchlist sections and two display flags as a WatchlistSource.
 */
package com.tormetor.android.stocks.features.all.watchlist

internal data class Loaded(
    val sections: List<WatchlistSection>,
    val showPriceAlerts: Boolean,
    val showCryptoDisclaimer: Boolean,
) : WatchlistSource
