/*
 * Empty interface for the watchlist feature; it declares no members.
 */
package com.tormetor.android.stocks.features.all.watchlist;

public interface WatchlistListener {
}
