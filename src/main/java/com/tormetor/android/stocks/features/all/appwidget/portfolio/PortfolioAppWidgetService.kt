/*
 * Supplies the list's RemoteViewsFactory: every request, whatever its intent, receives the same
 * injected PortfolioWidgetFactory.
 */
package com.tormetor.android.stocks.features.all.appwidget.portfolio

import android.content.Intent
import android.widget.RemoteViewsService
import javax.inject.Inject

class PortfolioAppWidgetService : PortfolioWidgetInjectingService(0) {

    @Inject
    lateinit var factory: PortfolioWidgetFactory

    override fun onGetViewFactory(intent: Intent): RemoteViewsService.RemoteViewsFactory {
        return factory
    }
}
