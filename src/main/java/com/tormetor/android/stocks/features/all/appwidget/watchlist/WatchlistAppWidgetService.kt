/*
 * Binds each watchlist widget's remote list to the injected WatchlistRemoteViewsFactory; every
 * intent, whichever widget it comes from, gets this service's one factory instance.
 */
package com.tormetor.android.stocks.features.all.appwidget.watchlist

import android.content.Intent
import android.widget.RemoteViewsService
import com.tormetor.android.stocks.features.all.appwidget.portfolio.PortfolioWidgetInjectingService
import javax.inject.Inject

class WatchlistAppWidgetService : PortfolioWidgetInjectingService(1) {
    @Inject
    lateinit var factory: WatchlistRemoteViewsFactory

    override fun onGetViewFactory(intent: Intent): RemoteViewsService.RemoteViewsFactory {
        return factory
    }
}
