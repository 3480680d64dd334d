/*
 * Drives the portfolio home-screen widget. It wires the scrolling list to
 * PortfolioAppWidgetService and attaches broadcasts back to this class for item clicks, refresh
 * and show more or less. It turns each received action into a controller change and a redraw.
 * updateAppWidgets sets up the adapter and click intents once per widget id. updateWidgetViews
 * then applies partial updates built from the controller's isRefreshing, showError and
 * showAllPositions flags. Loading runs asynchronously: the controller answers with the REFRESHED
 * or SHOW_ERROR action, and this class handles that action by redrawing.
 */
package com.tormetor.android.stocks.features.all.appwidget.portfolio

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.common.stock.SecurityDisplayMode
import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController
import javax.inject.Inject

class PortfolioAppWidgetProvider : PortfolioWidgetInjectingProvider(0) {

    @Inject
    lateinit var controller: PortfolioAppWidgetController

    @Inject
    lateinit var userSession: UserSession

    /**
     * REFRESHED and SHOW_ERROR are internal because the controller broadcasts them; the other
     * actions only appear in pending intents built in this class.
     */
    companion object {
        private const val INTENT_ACTION_LIST_ITEM_CLICK = "com.tormetor.android.stocks.appwidget.ACTION_LIST_ITEM_CLICK"
        private const val INTENT_ACTION_REFRESH = "com.tormetor.android.stocks.appwidget.ACTION_REFRESH"
        internal const val INTENT_ACTION_REFRESHED = "com.tormetor.android.stocks.appwidget.ACTION_REFRESHED"
        private const val INTENT_ACTION_MORE = "com.tormetor.android.stocks.appwidget.ACTION_MORE"
        internal const val INTENT_ACTION_SHOW_ERROR = "com.tormetor.android.stocks.appwidget.ACTION_SHOW_ERROR"
    }

    /**
     * Performs the full setup for the given ids: adapter, item-click template, and refresh and
     * more buttons. It then overlays the state-dependent views through updateWidgetViews.
     */
    private fun updateAppWidgets(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {

        // A single RemoteViews instance is shared by every iteration of the loop below.
        val views = RemoteViews(context.packageName, R.layout.appwidget_portfolio)

        for (appWidgetId in appWidgetIds) {

            val serviceIntent = Intent(context, PortfolioAppWidgetService::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetId)
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                // Using the intent's own URI form, extras included, as its data makes intents for
                // different widget ids compare unequal, so each id gets its own adapter binding.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }

            views.setRemoteAdapter(R.id.app_widget_stock_list, serviceIntent)

            // Items merge their fill-in intents into this template. That is why it needs
            // FLAG_MUTABLE on API 31 and above, while the button intents below can stay immutable.
            val clickIntentTemplate = PendingIntent.getBroadcast(
                context,
                0,
                Intent(INTENT_ACTION_LIST_ITEM_CLICK, null, context, PortfolioAppWidgetProvider::class.java),
                if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )

            views.setPendingIntentTemplate(R.id.app_widget_stock_list, clickIntentTemplate)

            // The refresh and more broadcasts share request code 0 but differ by action, so
            // neither pending intent replaces the other.
            views.setOnClickPendingIntent(R.id.refresh_layout, PendingIntent.getBroadcast(
                context,
                0,
                Intent(INTENT_ACTION_REFRESH, null, context, PortfolioAppWidgetProvider::class.java).apply {
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetId)
                },
                PendingIntent.FLAG_IMMUTABLE
            ))

            views.setOnClickPendingIntent(R.id.app_widget_portfolio_more_button, PendingIntent.getBroadcast(
                context,
                0,
                Intent(INTENT_ACTION_MORE, null, context, PortfolioAppWidgetProvider::class.java).apply {
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetId)
                },
                PendingIntent.FLAG_IMMUTABLE
            ))

            appWidgetManager.updateAppWidget(appWidgetId, views)

            updateWidgetViews(context)
        }
    }

    /**
     * Builds a partial update from the controller's flags: either the spinner or the refresh
     * button, either the error text or the list, and the more or less label. It applies this to
     * every placed instance of the widget, not only one id.
     */
    private fun updateWidgetViews(context: Context) {

        val views = RemoteViews(context.packageName, R.layout.appwidget_portfolio)

        if (controller.isRefreshing) {
            views.setViewVisibility(R.id.app_widget_progress_bar, View.VISIBLE)
            views.setViewVisibility(R.id.app_widget_refresh_button, View.GONE)
        } else {
            views.setViewVisibility(R.id.app_widget_progress_bar, View.GONE)
            views.setViewVisibility(R.id.app_widget_refresh_button, View.VISIBLE)
        }

        if (controller.showError) {
            views.setViewVisibility(R.id.app_widget_no_data_view, View.VISIBLE)
            views.setTextViewText(R.id.app_widget_no_data_view, context.getString(R.string.watchlist_widget_error))
            views.setViewVisibility(R.id.app_widget_stock_list, View.GONE)
        } else {
            views.setViewVisibility(R.id.app_widget_no_data_view, View.GONE)
            views.setViewVisibility(R.id.app_widget_stock_list, View.VISIBLE)
        }

        views.setTextViewText(R.id.app_widget_portfolio_more_button, if (controller.showAllPositions) {
            context.getString(R.string.portfolio_widget_show_less)
        } else {
            context.getString(R.string.portfolio_widget_show_more)
        })

        val component = ComponentName(context, PortfolioAppWidgetProvider::class.java)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(component)
        // A partial update changes only what was set above, so the adapter and click intents
        // installed by updateAppWidgets are kept.
        AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetIds, views)
    }

    /**
     * onEnabled receives no ids, so they are looked up for this provider's component before
     * running the full setup.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, PortfolioAppWidgetProvider::class.java))
        updateAppWidgets(context, appWidgetManager, appWidgetIds)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        updateAppWidgets(context, appWidgetManager, appWidgetIds)
    }

    /**
     * super.onReceive runs first and dispatches standard widget actions to callbacks such as
     * onEnabled and onUpdate; the when below handles ENABLED again, plus this class's own actions.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        when (intent.action) {
            AppWidgetManager.ACTION_APPWIDGET_ENABLED -> {
                // Guests skip the load, so the widget is drawn from the controller's current flags
                // without fetching a portfolio.
                if (userSession.computeUserState() != com.tormetor.android.stocks.user.contract.UserState.GUEST) {
                    controller.updatePositions()
                    updateWidgetViews(context)
                }

            }
            // An item click is handled in one of three ways. A position id opens that product's
            // profile deep link. Otherwise, the open-portfolio extra opens the portfolio deep
            // link. With neither extra, the click toggles the display mode, for example
            // PERFORMANCE_TODAY becomes VALUE.
            INTENT_ACTION_LIST_ITEM_CLICK -> {
                val positionId = intent.getStringExtra("LIST_EXTRA_POSITION_ID")
                if (positionId != null) {
                    val openProductProfile = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(context.getString(R.string.url_scheme) + "://" + DeeplinkController.DeeplinkPath.PRODUCT_PROFILE.path + "/" + positionId)
                        // NEW_TASK is required because startActivity is called from a receiver
                        // context rather than an activity.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(openProductProfile)
                } else if (intent.getStringExtra("LIST_EXTRA_OPEN_PORTFOLIO") != null) {
                    val openPortfolio = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(context.getString(R.string.url_scheme) + "://" + DeeplinkController.DeeplinkPath.PORTFOLIO.path)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(openPortfolio)
                } else {
                    controller.displayMode = if (controller.displayMode == SecurityDisplayMode.PERFORMANCE_TODAY) {
                        SecurityDisplayMode.VALUE
                    } else {
                        SecurityDisplayMode.PERFORMANCE_TODAY
                    }
                    // Only the list data is reloaded; the header views are left unchanged.
                    controller.notifyDataChanged()
                }
            }
            // Toggles between showing all positions and fewer. For example, if showAllPositions is
            // false, the label changes to show less, the flag becomes true, and the list reloads.
            INTENT_ACTION_MORE -> {
                val showAllPositions = !controller.showAllPositions
                val views = RemoteViews(context.packageName, R.layout.appwidget_portfolio)

                val moreButtonText = if (showAllPositions) {
                    context.getString(R.string.portfolio_widget_show_less)
                } else {
                    context.getString(R.string.portfolio_widget_show_more)
                }

                views.setTextViewText(R.id.app_widget_portfolio_more_button, moreButtonText)
                val component = ComponentName(context, PortfolioAppWidgetProvider::class.java)
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(component)
                AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetIds, views)
                // The new value is stored after the label update and before notifyDataChanged, so
                // the reloaded list reads the toggled value.
                controller.showAllPositions = showAllPositions
                controller.notifyDataChanged()
            }
            INTENT_ACTION_REFRESH -> {
                // The redraw right after shows the spinner because updatePositions set
                // isRefreshing synchronously. The result arrives later as a REFRESHED or
                // SHOW_ERROR broadcast.
                controller.updatePositions()
                updateWidgetViews(context)
            }
            // Sent by the controller once a load ends; both this action and SHOW_ERROR simply
            // redraw from the controller's updated flags.
            INTENT_ACTION_REFRESHED -> {
                updateWidgetViews(context)
            }
            INTENT_ACTION_SHOW_ERROR -> {
                updateWidgetViews(context)
            }
        }
    }
}
