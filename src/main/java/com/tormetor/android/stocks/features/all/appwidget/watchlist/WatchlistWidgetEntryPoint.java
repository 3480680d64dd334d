/*
 * Declares no members; injectWatchlist casts the receiver's generated component to it.
 */
package com.tormetor.android.stocks.features.all.appwidget.watchlist;

public interface WatchlistWidgetEntryPoint {}
