/*
 * Bundles everything the portfolio screen needs so it can be shown later by a call to invoke()
 * with no arguments. That covers the list scroll state, the money formatter, optional what's-new
 * data, the chart and portfolio State holders, and every user callback. invoke passes them all on,
 * in order, to PortfolioScreen.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.money.format.LocalizedFormatter
import app.portfolio.state.PortfolioState
import com.tormetor.android.stocks.features.all.portfolio.chart.ChartState
import whatsnew.WhatsNew
import whatsnew.WhatsNewItem
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.features.all.portfolio.holdings.PortfolioOrder

/**
 * The chart and portfolio holders are passed as State, not as their current values, so
 * PortfolioScreen can read updates made after this object is built.
 */
class PortfolioScreenUpdate(
    private val listState: LazyListState,
    private val formatter: LocalizedFormatter,
    private val whatsNew: WhatsNew?,
    private val chartState: State<ChartState?>,
    private val state: State<PortfolioState?>,
    private val onCashBalanceClick: () -> Unit,
    private val onSelectTimeFrame: (PriceChartTimeFrame) -> Unit,
    private val onChartLongPress: () -> Unit,
    private val onAccountDetailsClick: () -> Unit,
    private val onTopUpClick: () -> Unit,
    private val onPositionClick: (AssetItem) -> Unit,
    private val onPositionValueClick: () -> Unit,
    private val onPositionHeaderClick: (SecurityType) -> Unit,
    private val onPendingOrdersHeaderClick: () -> Unit,
    private val onOrderClick: (PortfolioOrder) -> Unit,
    private val onFindStocksClick: () -> Unit,
    private val onWhatsNewClick: (WhatsNewItem) -> Unit,
    private val onScrollEvent: () -> Unit
) {
    /**
     * Every argument is positional, and many share the () -> Unit type. Swapping two of them still
     * compiles but wires the wrong handler, so keep this call in PortfolioScreen's parameter
     * order.
     */
    @Composable
    operator fun invoke() =
        PortfolioScreen(listState, formatter, whatsNew, chartState , state, onCashBalanceClick, onSelectTimeFrame, onChartLongPress, onAccountDetailsClick, onTopUpClick, onPositionClick, onPositionValueClick, onPositionHeaderClick, onPendingOrdersHeaderClick, onOrderClick, onFindStocksClick, onWhatsNewClick, onScrollEvent)
}
