/*
 * Supplies the widget's list rows: each bind ignores the incoming intent and returns a new
 * WatchlistRemoteViewsFactory that uses this service as its context.
 */
package com.tormetor.android.stocks.app.appwidget.watchlist

import com.tormetor.android.stocks.features.all.appwidget.watchlist.WatchlistRemoteViewsFactory
import android.content.Intent
import android.widget.RemoteViewsService

class WatchlistAppWidgetService : RemoteViewsService() {

  override fun onGetViewFactory(intent: Intent): WatchlistRemoteViewsFactory {
    return WatchlistRemoteViewsFactory(this)
  }
}
