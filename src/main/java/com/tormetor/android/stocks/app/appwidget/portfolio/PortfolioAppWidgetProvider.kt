/*
 * Drives the home-screen portfolio widget. It builds each widget's list adapter and button
 * actions, then redraws progress, error and label state from the injected PortfolioController.
 * Taps come back here as broadcasts, and onReceive turns them into controller calls, toggles or
 * deep links into the app. Every entry point runs the injector itself before touching the lateinit
 * controller. Full layouts go out through updateAppWidget, and later changes go out as partial
 * updates to all of this provider's widgets.
 */
package com.tormetor.android.stocks.app.appwidget.portfolio

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.app.main.DeeplinkRouter
import display.DisplayMode
import javax.inject.Inject
import portfoliowidget.PortfolioController
import com.tormetor.android.stocks.user.core.UserSession
import session.hasValidSession

class PortfolioAppWidgetProvider : AppWidgetProvider() {

    @Inject
    lateinit var controller: PortfolioController

    @Inject
    lateinit var userSession: UserSession

    /**
     * These are custom broadcast actions. Each click PendingIntent targets this provider with one
     * of them, and onReceive branches on it.
     */
    companion object {
        private const val ACTION_SHOW_ERROR = "com.tormetor.android.stocks.appwidget.ACTION_SHOW_ERROR"
        private const val ACTION_REFRESH = "com.tormetor.android.stocks.appwidget.ACTION_REFRESH"
        private const val ACTION_REFRESHED = "com.tormetor.android.stocks.appwidget.ACTION_REFRESHED"
        private const val ACTION_MORE = "com.tormetor.android.stocks.appwidget.ACTION_MORE"
        private const val ACTION_LIST_ITEM_CLICK = "com.tormetor.android.stocks.appwidget.ACTION_LIST_ITEM_CLICK"
    }

    private fun buildWidget(appWidgetIds: IntArray, appWidgetManager: AppWidgetManager, context: Context) {
        val views = getRemoteViews(context)
        for (widgetId in appWidgetIds) {

            // For each widget, an intent to PortfolioAppWidgetService backs the stock list, with
            // the single widget id stored as an Int extra.
            val serviceIntent = Intent(context, PortfolioAppWidgetService::class.java)
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetId)
            serviceIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            // Extras do not count when the system compares intents. Turning the whole intent into
            // its data Uri gives each widget an adapter intent of its own.
            serviceIntent.data = Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME))

            views.setRemoteAdapter(R.id.app_widget_stock_list, serviceIntent)
            // One template serves every list row. Rows supply fill-in intents whose extras
            // onReceive reads, which is why the template is mutable from API 31.
            val onListItemClickIntent = PendingIntent.getBroadcast(
                context,
                0,
                Intent(
                    ACTION_LIST_ITEM_CLICK,
                    null,
                    context,
                    PortfolioAppWidgetProvider::class.java
                ),
                if (Build.VERSION.SDK_INT >= 31) {
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
            views.setPendingIntentTemplate(R.id.app_widget_stock_list, onListItemClickIntent)

            // All click PendingIntents here use request code 0 and are told apart by their action.
            val refreshIntent = Intent(ACTION_REFRESH, null, context, PortfolioAppWidgetProvider::class.java)
            refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetId)
            val refreshPendingIntent =
                PendingIntent.getBroadcast(context, 0, refreshIntent, PendingIntent.FLAG_IMMUTABLE)
            views.setOnClickPendingIntent(R.id.refresh_layout, refreshPendingIntent)

            val moreIntent = Intent(ACTION_MORE, null, context, PortfolioAppWidgetProvider::class.java)
            moreIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetId)
            val morePendingIntent =
                PendingIntent.getBroadcast(context, 0, moreIntent, PendingIntent.FLAG_IMMUTABLE)
            views.setOnClickPendingIntent(R.id.app_widget_portfolio_more_button, morePendingIntent)

            // The full layout is sent first, and refreshWidget then patches only visibility and
            // text on top of it.
            appWidgetManager.updateAppWidget(widgetId, views)

            // Runs once per id in the loop, and each run patches every widget of this provider.
            refreshWidget(context)
        }
    }

    private fun getRemoteViews(context: Context): RemoteViews {
        return RemoteViews(context.packageName, R.layout.appwidget_portfolio)
    }

    /**
     * A partial update merges the given view changes into what each widget already shows instead
     * of replacing its layout.
     */
    private fun partiallyUpdateAppWidget(context: Context, views: RemoteViews) {
        val componentName = ComponentName(context, PortfolioAppWidgetProvider::class.java)
        AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(
            AppWidgetManager.getInstance(context).getAppWidgetIds(componentName),
            views
        )
    }

    /**
     * While the controller is updating, the progress bar replaces the refresh button. On error the
     * list is hidden and the no-data view shows the error text.
     */
    private fun refreshWidget(context: Context) {
        val views = getRemoteViews(context)
        if (controller.isUpdating) {
            views.setViewVisibility(R.id.app_widget_progress_bar, View.VISIBLE)
            views.setViewVisibility(R.id.app_widget_refresh_button, View.GONE)
        } else {
            views.setViewVisibility(R.id.app_widget_progress_bar, View.GONE)
            views.setViewVisibility(R.id.app_widget_refresh_button, View.VISIBLE)
        }
        if (controller.hasError) {
            views.setViewVisibility(R.id.app_widget_no_data_view, View.VISIBLE)
            views.setTextViewText(R.id.app_widget_no_data_view, context.getString(R.string.watchlist_widget_error))
            views.setViewVisibility(R.id.app_widget_stock_list, View.GONE)
        } else {
            views.setViewVisibility(R.id.app_widget_no_data_view, View.GONE)
            views.setViewVisibility(R.id.app_widget_stock_list, View.VISIBLE)
        }
        partiallyUpdateAppWidget(context, views)
    }

    private fun updateMoreButton(context: Context, isShowingDetails: Boolean) {
        val views = getRemoteViews(context)
        // The label names the next action: with details showing, it offers to show less.
        val text = if (isShowingDetails) {
            context.getString(R.string.portfolio_widget_show_less)
        } else {
            context.getString(R.string.portfolio_widget_show_more)
        }
        views.setTextViewText(R.id.app_widget_portfolio_more_button, text)
        partiallyUpdateAppWidget(context, views)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // Injection must come before buildWidget, because refreshWidget reads the lateinit
        // controller and would throw if it were unset.
        StocksApplication.instance.get().injector.inject(this)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, PortfolioAppWidgetProvider::class.java))
        buildWidget(appWidgetIds, appWidgetManager, context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base class dispatches update and enabled broadcasts to onUpdate and onEnabled before
        // the inject call below, so those methods inject for themselves.
        super.onReceive(context, intent)
        StocksApplication.instance.get().injector.inject(this)
        when (intent.action) {
            ACTION_REFRESHED -> {
                refreshWidget(context)
            }
            ACTION_SHOW_ERROR -> {
                refreshWidget(context)
            }
            // This branch runs after onEnabled has built the widgets, and positions are fetched
            // only when the user session is valid.
            AppWidgetManager.ACTION_APPWIDGET_ENABLED -> {
                if (userSession.hasValidSession) {
                    controller.updatePositions()
                    refreshWidget(context)
                }
            }
            ACTION_REFRESH -> {
                controller.updatePositions()
                refreshWidget(context)
            }
            ACTION_LIST_ITEM_CLICK -> {
                // A row's fill-in extras decide the case. A position id opens that product's
                // profile, and an open-portfolio extra opens the portfolio. A tap with neither
                // toggles the display mode.
                val intentProductId = intent.getStringExtra("LIST_EXTRA_POSITION_ID")
                if (intentProductId != null) {
                    val deepLinkIntent = Intent(Intent.ACTION_VIEW)
                    // With position id 42, the Uri is the app scheme, then the PRODUCT_PROFILE
                    // path, then /42.
                    deepLinkIntent.data = Uri.parse(
                        "${context.getString(R.string.url_scheme)}://${
                        DeeplinkRouter.DeeplinkTarget.PRODUCT_PROFILE.path
                        }/${intentProductId}"
                    )
                    // NEW_TASK is needed because a receiver's context has no activity task to
                    // start into.
                    deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(deepLinkIntent)
                } else {
                    val openPortfolio = intent.getStringExtra("LIST_EXTRA_OPEN_PORTFOLIO")
                    if (openPortfolio != null) {
                        val portfolioIntent = Intent(Intent.ACTION_VIEW)
                        portfolioIntent.data = Uri.parse(
                            "${context.getString(R.string.url_scheme)}://${
                            DeeplinkRouter.DeeplinkTarget.PORTFOLIO.path
                            }"
                        )
                        portfolioIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(portfolioIntent)
                    } else {
                        val currentDisplayMode = controller.displayMode
                        // PERFORMANCE_TODAY flips to VALUE, and any other mode, VALUE included,
                        // goes to PERFORMANCE_TODAY.
                        controller.displayMode = if (currentDisplayMode == DisplayMode.PERFORMANCE_TODAY) {
                            DisplayMode.VALUE
                        } else {
                            DisplayMode.PERFORMANCE_TODAY
                        }
                    }
                }
            }
            ACTION_MORE -> {
                val currentShowDetails = controller.showDetails
                // The label is set for the new state before the flag flips. With showDetails
                // false, the button becomes show less and showDetails becomes true.
                updateMoreButton(context, !currentShowDetails)
                controller.showDetails = !currentShowDetails
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Injects on each call, since each broadcast may be handled by a fresh receiver instance.
        StocksApplication.instance.get().injector.inject(this)
        buildWidget(appWidgetIds, appWidgetManager, context)
    }
}
