/*
 * Stateless WatchlistBase variant exposed through a single shared static instance.
 */
package com.tormetor.android.stocks.features.all.watchlist;

public final class WatchlistEmptyState extends WatchlistBase {
    public static final WatchlistEmptyState instance = new WatchlistEmptyState();
}
