/*
 * Hands the widget list a PortfolioRemoteViewsFactory built on this service, without reading the
 * adapter intent.
 */
package com.tormetor.android.stocks.app.appwidget.portfolio

import android.content.Intent
import android.widget.RemoteViewsService
import portfoliowidget.PortfolioRemoteViewsFactory

class PortfolioAppWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): PortfolioRemoteViewsFactory {
        return PortfolioRemoteViewsFactory(this)
    }
}
