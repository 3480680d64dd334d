package com.tormetor.android.stocks.features.all.appwidget.watchlist;

/**
 * Declares no members; injectService casts the result of h0 to it.
 */
public interface WatchlistWidgetComponent {}
