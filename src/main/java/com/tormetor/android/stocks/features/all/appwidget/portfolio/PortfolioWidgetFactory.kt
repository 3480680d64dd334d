/*
 * Supplies the rows of the portfolio app widget's list to the widget host. Each time the host asks
 * for the count, the factory copies the controller's portfolio, display mode and detail flag into
 * widgetData. getViewAt then renders from that copy rather than from the controller. When
 * showDetails is set, row 0 is a header with the account balance and all-time return, and
 * positions move down by one; otherwise every row is a position. Rows carry fill-in intents whose
 * extras, keyed by the companion constants, mark a header click, a position click or a
 * display-mode toggle.
 */
package com.tormetor.android.stocks.features.all.appwidget.portfolio

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.tormetor.android.stocks.common.domain.model.portfolio.allTimeReturn
import com.tormetor.android.stocks.common.domain.model.portfolio.accountBalance
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.utils.format.decimal.format
import com.tormetor.android.stocks.common.utils.format.currency.formatMoney
import com.tormetor.android.stocks.common.utils.format.percentage.formatPercentage
import com.tormetor.android.stocks.features.all.common.stock.SecurityDisplayMode
import session.canSeeUsPrices
import com.tormetor.android.stocks.common.domain.model.position.allTimeReturn
import com.tormetor.android.stocks.common.domain.model.position.positionValue
import app.money.format.MoneyFormatter
import com.tormetor.android.stocks.user.core.UserSession
import java.util.Locale

class PortfolioWidgetFactory(
    private val context: Context,
    private val numberFormats: MoneyFormatter,
    private val controller: PortfolioAppWidgetController,
    private val userSession: UserSession
) : RemoteViewsService.RemoteViewsFactory {
    /**
     * Copy built by getCount; it is null before the first count or while the controller has no
     * portfolio, and then the count is 0.
     */
    private var widgetData: PortfolioWidgetData? = null

    override fun getCount(): Int {
        // The widget data is refreshed from the controller every time the host asks for the row count
        widgetData = controller.portfolio?.let { portfolio ->
            PortfolioWidgetData(
                positions = portfolio.positions.getAllPositions(),
                displayMode = controller.displayMode,
                showDetails = controller.showAllPositions,
                totalAccount = accountBalance(portfolio),
                allTimeValue = allTimeReturn(portfolio),
            )
        }
        // Example: 3 positions with showDetails true gives 4 rows (header plus 3); with
        // showDetails false or null it gives 3; with no copy it gives 0.
        return (widgetData?.positions ?: emptyList()).size + if (widgetData?.showDetails == true) 1 else 0
    }

    override fun getViewAt(position: Int): RemoteViews {
        val portfolio = widgetData?.positions
        // Recomputes the same count as getCount from the copy, so a position requested against an
        // older count cannot read past the current list.
        val count = if (portfolio != null) portfolio.size + if (widgetData?.showDetails == true) 1 else 0 else 0

        // Out-of-range positions get the header layout with its content hidden, so the host still
        // receives a view of one of the two declared types.
        if (position < 0 || position >= count) {
            return RemoteViews(context.packageName, R.layout.appwidget_portfolio_header_item).apply {
                setViewVisibility(R.id.portfolio_header_content_layout, View.GONE)
            }
        }

        val formats = numberFormats
        val row = when {
            // getItemId returns 0 only for position 0 with showDetails set, and that is how the
            // header row is chosen here.
            getItemId(position) == 0L -> {
                RemoteViews(context.packageName, R.layout.appwidget_portfolio_header_item).apply {
                    setViewVisibility(R.id.portfolio_header_content_layout, View.VISIBLE)

                    // When the copy or its amount is null, setTextViewText is skipped and the text
                    // view keeps the layout's own text.
                    widgetData?.totalAccount?.let { amount -> setTextViewText(
                        R.id.total_account_value_text_view,
                        formats.formatMoney(
                            amount,
                            {}
                        )
                    ) }
                    widgetData?.allTimeValue?.let { amount -> setTextViewText(
                        R.id.all_time_value_text_view,
                        formats.formatMoney(
                            amount,
                            {}
                        )
                    ) }

                    // Merged into the list's pending intent template when the header is tapped.
                    // Key and value are the same constant, so the extra marks the click rather
                    // than carrying data.
                    val fillInIntent = Intent().apply {
                        putExtra(
                            PortfolioWidgetFactory.LIST_EXTRA_OPEN_PORTFOLIO,
                            PortfolioWidgetFactory.LIST_EXTRA_OPEN_PORTFOLIO
                        )
                    }
                    setOnClickFillInIntent(R.id.portfolio_header_content_layout, fillInIntent)
                }
            }
            else -> {
                RemoteViews(context.packageName, R.layout.appwidget_stock_item).apply {
                    // Skips the header slot: with showDetails set, position 2 reads positions[1];
                    // otherwise it reads positions[2]. getOrNull leaves the row unfilled if the
                    // index is outside the list.
                    val positionIndex = if (widgetData?.showDetails == true) position - 1 else position
                    widgetData?.positions?.getOrNull(positionIndex)?.let { securityPosition ->
                        val value = with(securityPosition.position) {
                            // VALUE shows the position's money value; every other mode, including
                            // a null mode, shows the all-time return as a percentage.
                            when (widgetData?.displayMode) {
                                SecurityDisplayMode.VALUE -> formats.formatMoney(positionValue(this, securityPosition.security))
                                else -> formats.formatPercentage(allTimeReturn(this, securityPosition.security))
                            }
                        }
                        val security = securityPosition.security
                        // For US securities the value shows "-" unless userSession.canSeeUsPrices() holds;
                        // the name and share count are still shown.
                        val isUnsupportedRegion =
                            security.country?.countryCode == Locale.US.country && !userSession.canSeeUsPrices()

                        setTextViewText(R.id.stock_name_text_view, securityPosition.security.name)
                        setTextViewText(R.id.stock_value_text_view, if (isUnsupportedRegion) "-" else value)
                        // getQuantityString picks the plural form from the whole part of the quantity,
                        // while the text shows the formatted quantity.
                        setTextViewText(
                            R.id.stock_shares_text_view,
                            context.resources.getQuantityString(
                                R.plurals.order_details_title_shares_plural_v2,
                                securityPosition.position.quantity.toInt(),
                                formats.format(securityPosition.position.quantity)
                            )
                        )
                        setViewVisibility(R.id.stock_shares_text_view, View.VISIBLE)

                        // Two click targets: the row body sends the security id, and the value
                        // text sends the name of the mode being shown, or null if the copy has
                        // none.
                        setOnClickFillInIntent(R.id.stock_content_layout, Intent().apply {
                            putExtra(LIST_EXTRA_POSITION_ID, securityPosition.security.id)
                        })
                        setOnClickFillInIntent(R.id.stock_value_text_view, Intent().apply {
                            putExtra(LIST_EXTRA_TOGGLE_DISPLAY_MODE, widgetData?.displayMode?.name)
                        })
                    }
                }
            }
        }

        return row
    }

    override fun getItemId(position: Int): Long {
        // Every position row shares id 1, so ids are not unique, in line with hasStableIds
        // returning false.
        return if (position == 0 && widgetData?.showDetails == true) 0L else 1L
    }

    override fun onCreate() {
    }

    /**
     * Nothing is needed here because getCount rebuilds the copy.
     */
    override fun onDataSetChanged() {
    }

    override fun onDestroy() {
    }

    override fun getLoadingView(): RemoteViews? {
        // Null lets the host show its default loading view.
        return null
    }

    override fun getViewTypeCount(): Int {
        // Two layouts are used: the header item and the stock item.
        return 2
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    companion object {
        const val LIST_EXTRA_POSITION_ID = "LIST_EXTRA_POSITION_ID"
        const val LIST_EXTRA_TOGGLE_DISPLAY_MODE = "LIST_EXTRA_TOGGLE_DISPLAY_MODE"
        const val LIST_EXTRA_OPEN_PORTFOLIO = "LIST_EXTRA_OPEN_PORTFOLIO"
    }
}
