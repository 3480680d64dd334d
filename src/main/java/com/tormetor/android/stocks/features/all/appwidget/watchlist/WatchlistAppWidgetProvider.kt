/*
 * Broadcast receiver for the watchlist app widget. updateWidgets binds each widget's list to
 * WatchlistAppWidgetService and points the list-click template and the refresh button back at this
 * provider. updateViews then patches the progress, refresh and error views from the controller's
 * flags. onReceive turns the custom actions into controller calls. A refresh, or the enable
 * broadcast with a valid session, starts a load, and the controller's result broadcasts redraw the
 * state views. List clicks either open a security's profile or toggle the controller's display
 * mode and reload the list.
 */
package com.tormetor.android.stocks.features.all.appwidget.watchlist

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.appwidget.portfolio.PortfolioWidgetFactory
import com.tormetor.android.stocks.features.all.appwidget.portfolio.PortfolioWidgetInjectingProvider
import com.tormetor.android.stocks.features.all.common.stock.SecurityDisplayMode
import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController.DeeplinkPath
import session.hasValidSession
import javax.inject.Inject
import com.tormetor.android.stocks.user.core.UserSession

class WatchlistAppWidgetProvider : PortfolioWidgetInjectingProvider(1) {
    @Inject
    lateinit var controller: WatchlistAppWidgetController

    @Inject
    lateinit var userSession: UserSession

    /**
     * One RemoteViews is reused for every id; each pass adds that widget's adapter and intents and
     * pushes the full layout to that widget.
     */
    private fun updateWidgets(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val widgetView = RemoteViews(context.packageName, R.layout.appwidget_watchlist).apply {

            appWidgetIds.forEach { appWidgetId ->
                val serviceIntent = Intent(context, WatchlistAppWidgetService::class.java).apply {
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetId)
                    action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    // Encodes the intent itself, extras included, into its data. Because
                    // Intent.filterEquals ignores extras but compares data, each widget id then
                    // yields a distinct service intent.
                    data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                }
                setRemoteAdapter(R.id.app_widget_stock_list, serviceIntent)

                val clickIntentTemplate = Intent(context, WatchlistAppWidgetProvider::class.java).apply {
                    action = ACTION_LIST_ITEM_CLICK
                }
                // This template is merged with each row's fill-in intent; on Android 12 and later
                // it must be FLAG_MUTABLE for the fill-in extras to be added.
                val clickPendingIntent = PendingIntent.getBroadcast(
                    context,
                    0,
                    clickIntentTemplate,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )
                setPendingIntentTemplate(R.id.app_widget_stock_list, clickPendingIntent)

                val intent = Intent(context, WatchlistAppWidgetProvider::class.java).apply {
                    action = ACTION_REFRESH
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetId)
                }
                val refreshPendingIntent = PendingIntent.getBroadcast(
                    context, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE
                )

                // Tapping refresh_layout sends ACTION_REFRESH to this provider, which onReceive
                // handles.
                setOnClickPendingIntent(R.id.refresh_layout, refreshPendingIntent)

                appWidgetManager.updateAppWidget(appWidgetId, this)
                // Runs after the full update so the state views match the controller's current
                // flags; updateViews covers every widget id, not only this one.
                updateViews(context)
            }
        }
    }

    /**
     * Builds a fresh layout with only visibility and text set and applies it with
     * partiallyUpdateAppWidget. That call merges these changes, so the adapter and click intents
     * set in updateWidgets are kept.
     */
    private fun updateViews(context: Context) {
        val views = RemoteViews(context.packageName, R.layout.appwidget_watchlist)

        // The progress bar and the refresh button are never visible together.
        if (controller.isRefreshing) {
            views.setViewVisibility(R.id.app_widget_progress_bar, View.VISIBLE)
            views.setViewVisibility(R.id.app_widget_refresh_button, View.GONE)
        } else {
            views.setViewVisibility(R.id.app_widget_progress_bar, View.GONE)
            views.setViewVisibility(R.id.app_widget_refresh_button, View.VISIBLE)
        }

        // An error replaces the list with the error text; otherwise the list is shown and the text
        // is hidden.
        if (controller.hasError) {
            views.setViewVisibility(R.id.app_widget_no_data_view, View.VISIBLE)
            views.setTextViewText(R.id.app_widget_no_data_view, context.getString(R.string.watchlist_widget_error))
            views.setViewVisibility(R.id.app_widget_stock_list, View.GONE)
        } else {
            views.setViewVisibility(R.id.app_widget_no_data_view, View.GONE)
            views.setViewVisibility(R.id.app_widget_stock_list, View.VISIBLE)
        }

        val componentName = ComponentName(context, WatchlistAppWidgetProvider::class.java)
        AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(
            AppWidgetManager.getInstance(context).getAppWidgetIds(componentName),
            views
        )
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)

        // onEnabled receives no ids, so it looks up every widget of this provider.
        val componentName = ComponentName(context, WatchlistAppWidgetProvider::class.java)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val ids = appWidgetManager.getAppWidgetIds(componentName)

        updateWidgets(context, appWidgetManager, ids)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        updateWidgets(context, appWidgetManager, appWidgetIds)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        when (intent.action) {
            // Sent by the controller when a load ends; only the state views need redrawing.
            ACTION_REFRESHED,
            ACTION_SHOW_ERROR -> updateViews(context)

            ACTION_REFRESH -> {
                // isRefreshing is set before the load starts. launch on Dispatchers.Main queues
                // the coroutine, so the updateViews call below runs first and shows the progress
                // bar. The controller later broadcasts ACTION_REFRESHED or ACTION_SHOW_ERROR,
                // which reruns updateViews.
                controller.isRefreshing = true
                controller.updatePositions()
                updateViews(context)
            }

            AppWidgetManager.ACTION_APPWIDGET_ENABLED -> {
                // Loads only when userSession.hasValidSession holds.
                if (userSession.hasValidSession) {
                    controller.isRefreshing = true
                    controller.updatePositions()
                    updateViews(context)
                }
            }
            ACTION_LIST_ITEM_CLICK -> {

                // A click whose fill-in intent carries a security id opens that security's profile
                // through the app's deeplink URL. FLAG_ACTIVITY_NEW_TASK is needed to start an
                // activity from a receiver context.
                intent.getStringExtra(PortfolioWidgetFactory.LIST_EXTRA_POSITION_ID)?.let { securityId ->
                    Intent(Intent.ACTION_VIEW).apply {
                        data =
                            Uri.parse("${context.getString(R.string.url_scheme)}://${DeeplinkPath.PRODUCT_PROFILE.path}/${securityId}")
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }.let(context::startActivity)
                } ?: run {
                    // Any click without a security id toggles the mode: PERFORMANCE_TODAY becomes
                    // VALUE, and any other mode becomes PERFORMANCE_TODAY. The data-changed
                    // notification then makes every watchlist list rebuild its rows with the new
                    // mode.
                    controller.displayMode = when (controller.displayMode) {
                        SecurityDisplayMode.PERFORMANCE_TODAY -> SecurityDisplayMode.VALUE
                        else -> SecurityDisplayMode.PERFORMANCE_TODAY
                    }

                    val ids = AppWidgetManager.getInstance(controller.context)
                        .getAppWidgetIds(ComponentName(controller.context, WatchlistAppWidgetProvider::class.java))
                    AppWidgetManager.getInstance(controller.context).notifyAppWidgetViewDataChanged(
                        ids, R.id.app_widget_stock_list
                    )
                }
            }
            else -> {

            }
        }
    }

    companion object {
        /**
         * These actions are sent to this provider and handled in onReceive; ACTION_REFRESHED and
         * ACTION_SHOW_ERROR come from the controller.
         */
        const val ACTION_LIST_ITEM_CLICK = "com.tormetor.android.stocks.appwidget.ACTION_LIST_ITEM_CLICK"
        const val ACTION_REFRESH = "com.tormetor.android.stocks.appwidget.ACTION_REFRESH"
        const val ACTION_REFRESHED = "com.tormetor.android.stocks.appwidget.ACTION_REFRESHED"
        const val ACTION_SHOW_ERROR = "com.tormetor.android.stocks.appwidget.ACTION_SHOW_ERROR"
    }
}
