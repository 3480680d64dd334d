/*
 * Empty interface, implemented by WatchlistDefaultSource; it declares no members.
 */
package com.tormetor.android.stocks.features.all.watchlist;

public interface WatchlistSource {
}
