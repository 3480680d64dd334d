/*
 * Holds the portfolio widget's shared state and loads the portfolio on the main dispatcher. The
 * provider calls updatePositions. That method marks a refresh as running and fetches the portfolio
 * through the use case. On success it broadcasts the refreshed action and reloads the list; on
 * failure it clears the portfolio, raises showError and broadcasts the error action. The provider
 * reads these public flags back when it redraws, and writes displayMode and showAllPositions in
 * response to clicks.
 */
package com.tormetor.android.stocks.features.all.appwidget.portfolio

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.portfolio.Portfolio
import com.tormetor.android.stocks.features.all.common.stock.SecurityDisplayMode
import com.tormetor.android.stocks.features.all.portfolio.GetPortfolioUseCase
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

class PortfolioAppWidgetController @Inject constructor(
    val context: Context,
    val portfolioUseCase: GetPortfolioUseCase
) : CoroutineScope {

    companion object {
        private val logger = LoggerFactory.getLogger(PortfolioAppWidgetController::class.java.simpleName)
    }

    /**
     * Parent job combined with the main dispatcher in coroutineContext, so every launch from this
     * scope runs on the main thread under it.
     */
    private val job = Job()

    /**
     * Set before the load is launched and cleared once it succeeds or fails; the provider shows
     * its progress bar while this is true.
     */
    var isRefreshing = false

    var showError = false

    var portfolio: Portfolio? = null

    /**
     * Starts at PERFORMANCE_TODAY; a plain list-item click in the provider flips it between this
     * and VALUE.
     */
    var displayMode: SecurityDisplayMode = SecurityDisplayMode.PERFORMANCE_TODAY

    var showAllPositions = false

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * isRefreshing is set synchronously, before the coroutine starts, so a redraw called right
     * after this method already shows the spinner.
     */
    fun updatePositions() {
        isRefreshing = true
        launch {
            try {
                portfolio = portfolioUseCase.getPortfolio()
                // Flags are reset before the broadcast so the provider's redraw, triggered by
                // INTENT_ACTION_REFRESHED, sees the final state.
                isRefreshing = false
                showError = false
                context.sendBroadcast(Intent(PortfolioAppWidgetProvider.INTENT_ACTION_REFRESHED, null, context, PortfolioAppWidgetProvider::class.java))
                notifyDataChanged()
            } catch (e: Exception) {
                portfolio = null
                isRefreshing = false
                showError = true
                logger.error("Failed loading portfolio widget")
                context.sendBroadcast(Intent(PortfolioAppWidgetProvider.INTENT_ACTION_SHOW_ERROR, null, context, PortfolioAppWidgetProvider::class.java))
            }
        }
    }

    /**
     * Makes every placed instance of the provider re-query the collection adapter behind
     * app_widget_stock_list; the rest of the layout is not rebuilt here.
     */
    fun notifyDataChanged() {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, PortfolioAppWidgetProvider::class.java))
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.app_widget_stock_list)
    }
}
