/*
 * Widget-side component whose only state is the application component it was built with. Code can
 * reach it through the portfolio widget, watchlist widget or app widget interface.
 */
package com.tormetor.android.stocks.app;

import appwidget.AppWidgetComponent;
import com.tormetor.android.stocks.features.all.appwidget.portfolio.PortfolioWidgetComponent;
import com.tormetor.android.stocks.features.all.appwidget.watchlist.WatchlistWidgetComponent;

public final class AppWidgetComponentImpl
    implements
      PortfolioWidgetComponent,
      WatchlistWidgetComponent,
      AppWidgetComponent,
      dagger.hilt.internal.GeneratedComponent {
  public final AppComponentImpl applicationComponent;

  public AppWidgetComponentImpl(AppComponentImpl applicationComponent) {
    this.applicationComponent = applicationComponent;
  }
}
