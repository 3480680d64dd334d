/*
 * Builds the rows of a watchlist home-screen widget's list from the securities that the controller
 * holds. getCount re-reads the controller and stores a snapshot in widgetData and securities, and
 * getViewAt reads only that snapshot, so each row reflects what the last getCount call saw. Each
 * row shows a security's name and either its bid or its change percentage. It also carries two
 * fill-in intents: the whole row sends the security id, and the value text sends the current
 * display mode name.
 */
package com.tormetor.android.stocks.features.all.appwidget.watchlist

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.money.format.MoneyFormatter
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.utils.format.nocurrency.format
import com.tormetor.android.stocks.common.utils.format.percentage.formatPercentage
import com.tormetor.android.stocks.features.all.common.stock.SecurityDisplayMode
import session.canSeeUsPrices
import com.tormetor.android.stocks.common.domain.model.security.Security
import java.util.Locale

class WatchlistRemoteViewsFactory(
    private val context: Context,
    private val numberFormats: MoneyFormatter,
    private val controller: WatchlistAppWidgetController,
    private val userSession: UserSession
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Set only in getCount, and null while the controller has no positions; a null snapshot leaves
     * displayMode null in getViewAt.
     */
    private var widgetData: WatchlistWidgetData? = null
    private var securities: List<Security> = emptyList()

    override fun getViewAt(position: Int): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.appwidget_stock_item)

        val displayMode = widgetData?.displayMode

        // A position outside the snapshot, for example after the list shrank between getCount and
        // this call, yields a hidden row instead of an index exception.
        if (position < 0 || position >= securities.size) {
            views.setViewVisibility(R.id.stock_content_layout, View.GONE)

            return views
        }

        views.setViewVisibility(R.id.stock_content_layout, View.VISIBLE)

        val followedSecurity = securities[position]

        // Any mode other than VALUE, including a null mode when there is no snapshot, falls
        // through to the percentage.
        val value = if (displayMode == SecurityDisplayMode.VALUE) {
            numberFormats.format(followedSecurity.bid)
        } else {
            numberFormats.formatPercentage(followedSecurity.changePercentage)
        }

        // A security whose country code is the US shows "-" in place of its value unless
        // userSession.canSeeUsPrices() is true.
        val isInstrument = followedSecurity.country?.countryCode == Locale.US.country && !userSession.canSeeUsPrices()

        views.apply {
            setTextViewText(R.id.stock_name_text_view, followedSecurity.name)
            setTextViewText(R.id.stock_value_text_view, if (isInstrument) "-" else value)
            setViewVisibility(R.id.stock_shares_text_view, View.GONE)
        }

        // The platform merges these extras into the list's pending-intent template when the row is
        // tapped.
        val fillInIntent = Intent().apply {
            putExtra("LIST_EXTRA_POSITION_ID", followedSecurity.id)
        }

        views.setOnClickFillInIntent(R.id.stock_content_layout, fillInIntent)

        // A tap on the value sends the mode currently shown; with no snapshot the extra holds
        // null.
        val toggleIntent = Intent().apply {
            putExtra("LIST_EXTRA_TOGGLE_DISPLAY_MODE", displayMode?.name)
        }

        views.setOnClickFillInIntent(R.id.stock_value_text_view, toggleIntent)

        return views
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    /**
     * Ids are row positions, so a stable id follows the slot and not the security in it.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = true

    override fun onCreate() {}

    override fun onDataSetChanged() {}

    override fun onDestroy() {}

    /**
     * Also refreshes the data: each call replaces widgetData and securities from
     * controller.positions and controller.displayMode, and no positions gives a count of 0.
     */
    override fun getCount(): Int {
        widgetData = controller.positions?.let { positions ->
            WatchlistWidgetData(positions, controller.displayMode)
        }
        securities = widgetData?.positions ?: emptyList()
        return securities.size
    }
}
