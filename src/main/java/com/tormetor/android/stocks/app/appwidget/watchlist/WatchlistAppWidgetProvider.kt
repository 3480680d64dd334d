/*
 * Drives the home screen watchlist widget. Each widget instance is wired to a list service, an
 * item click template and a refresh button. Broadcasts then make the injected controller update
 * positions, and the widget redraws its loading and error state. buildWidget pushes full layouts,
 * while refreshWidget sends only partial visibility and error updates to every instance of this
 * provider. List item clicks either open a product deeplink or toggle the controller's display
 * mode.
 */
package com.tormetor.android.stocks.app.appwidget.watchlist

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
import widget.WidgetController
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.app.main.DeeplinkRouter
import display.DisplayMode
import com.tormetor.android.stocks.user.core.UserSession
import session.hasValidSession
import javax.inject.Inject

class WatchlistAppWidgetProvider : AppWidgetProvider() {

  @Inject
  lateinit var controller: WidgetController

  @Inject
  lateinit var userSession: UserSession

  /**
   * One RemoteViews is reused for all ids. For each id it gets the list adapter, click template
   * and refresh action, is pushed, and then the progress and error state is redrawn.
   */
  private fun buildWidget(
          appWidgetIds: IntArray,
          appWidgetManager: AppWidgetManager,
          context: Context
  ) {

    val remoteViews = getRemoteViews(context)

    appWidgetIds.forEach { appWidgetId ->
      val serviceIntent = Intent(context, WatchlistAppWidgetService::class.java).apply {
        putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetId)
        action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        // Intent equality ignores extras, so the intent, extra included, is encoded into its own
        // data URI. This keeps each widget's service intent distinct and gives it its own list
        // factory.
        data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
      }

      remoteViews.setRemoteAdapter(R.id.app_widget_stock_list, serviceIntent)

      // Item views fill in this template. A fill-in carrying LIST_EXTRA_POSITION_ID opens that
      // product, and one without it toggles the display mode in onReceive.
      val itemClickIntentTemplate = Intent(INTENT_ACTION_LIST_ITEM_CLICK, null, context,
              WatchlistAppWidgetProvider::class.java)
      val itemClickPendingIntentTemplate = PendingIntent.getBroadcast(context, 0,
              itemClickIntentTemplate,
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The template must stay mutable so list items can fill in their extras
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
              } else {
                PendingIntent.FLAG_UPDATE_CURRENT
              })
      remoteViews.setPendingIntentTemplate(R.id.app_widget_stock_list, itemClickPendingIntentTemplate)

      val refreshIntent = Intent(INTENT_ACTION_REFRESH, null, context,
              WatchlistAppWidgetProvider::class.java).apply {
        putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetId)
      }
      val refreshPendingIntent = PendingIntent.getBroadcast(context,
              0, refreshIntent, PendingIntent.FLAG_IMMUTABLE)
      remoteViews.setOnClickPendingIntent(R.id.refresh_layout, refreshPendingIntent)

      appWidgetManager.updateAppWidget(appWidgetId, remoteViews)

      refreshWidget(context)
    }
  }

  private fun getRemoteViews(context: Context): RemoteViews {
    return RemoteViews(context.packageName, R.layout.appwidget_watchlist)
  }

  /**
   * A partial update merges into what each instance already shows, so the adapter and pending
   * intents set in buildWidget survive. It targets all ids of this provider, not a single one.
   */
  private fun partiallyUpdateAppWidget(context: Context, remoteViews: RemoteViews) {
    val widgetComponent = ComponentName(context, WatchlistAppWidgetProvider::class.java)
    val widgetManager = AppWidgetManager.getInstance(context)
    AppWidgetManager.getInstance(context)
            .partiallyUpdateAppWidget(widgetManager.getAppWidgetIds(widgetComponent), remoteViews)
  }

  private fun refreshWidget(context: Context) {

    val remoteViews = getRemoteViews(context)
    // While the controller is updating, the progress bar replaces the refresh button; otherwise
    // the button shows and the bar is hidden.
    val refreshButtonVisibility =
            if (controller.isUpdating()) View.GONE else View.VISIBLE
    val progressBarVisibility = if (refreshButtonVisibility == View.VISIBLE) View.GONE else View.VISIBLE
    remoteViews.setViewVisibility(R.id.app_widget_progress_bar, progressBarVisibility)
    remoteViews.setViewVisibility(R.id.app_widget_refresh_button, refreshButtonVisibility)

    // An error hides the list and shows the no-data view with the error text; without an error,
    // the list comes back and that view is hidden.
    if (controller.hasError) {
      remoteViews.setViewVisibility(R.id.app_widget_no_data_view, View.VISIBLE)
      remoteViews.setTextViewText(R.id.app_widget_no_data_view,
              context.getString(R.string.watchlist_widget_error))
      remoteViews.setViewVisibility(R.id.app_widget_stock_list, View.GONE)
    } else {
      remoteViews.setViewVisibility(R.id.app_widget_no_data_view, View.GONE)
      remoteViews.setViewVisibility(R.id.app_widget_stock_list, View.VISIBLE)
    }
    partiallyUpdateAppWidget(context, remoteViews)
  }

  override fun onEnabled(context: Context) {
    super.onEnabled(context)
    StocksApplication.get().injector.inject(this)

    val appWidgetManager = AppWidgetManager.getInstance(context)
    val componentName = ComponentName(context, WatchlistAppWidgetProvider::class.java)
    val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
    buildWidget(appWidgetIds, appWidgetManager, context)
  }

  override fun onReceive(context: Context, intent: Intent) {
    super.onReceive(context, intent)
    // super.onReceive has already run onUpdate or onEnabled for the standard actions, so those
    // inject on their own. Injecting here serves the branches below.
    StocksApplication.get().injector.inject(this)

    intent.action?.let { action ->
      when (action) {
        // onEnabled has already built the widget through super; here positions are fetched only
        // when the session is valid.
        AppWidgetManager.ACTION_APPWIDGET_ENABLED -> {
          if (userSession.hasValidSession) {
            controller.updatePositions()
            refreshWidget(context)
          }
        }
        INTENT_ACTION_REFRESH -> {
          controller.updatePositions()
          refreshWidget(context)
        }
        // These broadcasts only redraw from the controller's current updating and error state.
        INTENT_ACTION_REFRESHED -> {
          refreshWidget(context)
        }
        INTENT_ACTION_SHOW_ERROR -> {
          refreshWidget(context)
        }
        INTENT_ACTION_LIST_ITEM_CLICK -> {
          val positionId: String? = intent.getStringExtra(LIST_EXTRA_POSITION_ID)
          if (positionId != null) {
            // NEW_TASK is needed because a receiver context has no activity task to start into.
            val deeplinkIntent = Intent(Intent.ACTION_VIEW).apply {
              data = Uri.parse("${context.getString(R.string.url_scheme)}://${DeeplinkRouter.DeeplinkTarget.PRODUCT_PROFILE.path}/${positionId}")
              addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(deeplinkIntent)
          } else {
            // PERFORMANCE_TODAY becomes VALUE, and VALUE or any other mode becomes
            // PERFORMANCE_TODAY.
            controller.displayMode = if (controller.displayMode == DisplayMode.PERFORMANCE_TODAY) {
              DisplayMode.VALUE
            } else {
              DisplayMode.PERFORMANCE_TODAY
            }
          }
        }
      }
    }
  }

  override fun onUpdate(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetIds: IntArray
  ) {
    super.onUpdate(context, appWidgetManager, appWidgetIds)
    StocksApplication.get().injector.inject(this)
    buildWidget(appWidgetIds, appWidgetManager, context)
  }

  companion object {

    const val INTENT_ACTION_REFRESH =
            "com.tormetor.android.stocks.appwidget.ACTION_REFRESH"

    const val INTENT_ACTION_REFRESHED =
            "com.tormetor.android.stocks.appwidget.ACTION_REFRESHED"

    const val INTENT_ACTION_SHOW_ERROR =
            "com.tormetor.android.stocks.appwidget.ACTION_SHOW_ERROR"

    const val INTENT_ACTION_LIST_ITEM_CLICK =
            "com.tormetor.android.stocks.appwidget.ACTION_LIST_ITEM_CLICK"

    const val LIST_EXTRA_POSITION_ID =
            "LIST_EXTRA_POSITION_ID"
  }
}
