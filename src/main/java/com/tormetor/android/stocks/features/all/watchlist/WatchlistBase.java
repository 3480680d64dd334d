/*
 * Abstract base with no members; WatchlistEmptyState extends it.
 */
package com.tormetor.android.stocks.features.all.watchlist;

public abstract class WatchlistBase {
}
