/*
 * Holds the watchlist widget's shared state and loads it. The provider sets isRefreshing and calls
 * updatePositions, which fetches followed securities on the main dispatcher and reports back to
 * the provider by broadcast. positions, isRefreshing, hasError and displayMode are public mutable
 * fields that the provider reads and writes; displayMode starts at PERFORMANCE_TODAY.
 */
package com.tormetor.android.stocks.features.all.appwidget.watchlist

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.features.all.common.stock.SecurityDisplayMode
import com.tormetor.android.stocks.features.all.watchlist.WatchlistUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

class WatchlistAppWidgetController(
    val context: Context,
    private val watchlistUseCase: WatchlistUseCase
) : CoroutineScope {
    /**
     * Parent job of every coroutine that updatePositions starts. The scope runs them on the main
     * thread, so the fields are written on the same thread the provider's onReceive reads them on.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Null until the first load finishes; an empty list after a failed load.
     */
    var positions: List<Security>? = null
    var isRefreshing: Boolean = false
    var hasError: Boolean = false
    var displayMode: SecurityDisplayMode = SecurityDisplayMode.PERFORMANCE_TODAY

    fun updatePositions() {
        launch {
            try {
                val watchlist = watchlistUseCase.fetchFollowedSecurities()
                // Flattens the four groups, in the order eqty, crypto, etf, etc, into one list of
                // securities.
                positions = with(watchlist) { eqty + crypto + etf + etc }.map { it.security }
                isRefreshing = false
                hasError = false
                // ACTION_REFRESHED makes the provider redraw the progress and error views. The
                // data-changed notification below makes the list reload its rows for every
                // watchlist widget id.
                context.sendBroadcast(
                    Intent(WatchlistAppWidgetProvider.ACTION_REFRESHED, null, context, WatchlistAppWidgetProvider::class.java)
                )

                val componentName = ComponentName(context, WatchlistAppWidgetProvider::class.java)
                val appWidgetManager = AppWidgetManager.getInstance(context)
                appWidgetManager.notifyAppWidgetViewDataChanged(
                    appWidgetManager.getAppWidgetIds(componentName),
                    R.id.app_widget_stock_list
                )
            } catch (e: Exception) {
                // On any exception the list is emptied and hasError is set, so the provider shows
                // the error text instead of the list. isRefreshing is cleared on both paths, so
                // the progress bar goes away.
                positions = emptyList()
                isRefreshing = false
                hasError = true
                LOGGER.error("Failed loading watchlist widget")
                context.sendBroadcast(
                    Intent(WatchlistAppWidgetProvider.ACTION_SHOW_ERROR, null, context, WatchlistAppWidgetProvider::class.java)
                )
            }
        }
    }

    companion object {
        private val LOGGER = LoggerFactory.getLogger(WatchlistAppWidgetController::class.java.simpleName)
    }
}
