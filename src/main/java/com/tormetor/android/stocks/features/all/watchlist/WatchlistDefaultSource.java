/*
 * Stateless WatchlistSource exposed through a single shared static instance.
 */
package com.tormetor.android.stocks.features.all.watchlist;

public final class WatchlistDefaultSource implements WatchlistSource {
    public static final WatchlistDefaultSource instance = new WatchlistDefaultSource();
}
