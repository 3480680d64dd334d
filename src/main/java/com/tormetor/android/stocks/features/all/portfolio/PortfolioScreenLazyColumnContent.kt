/*
 * Fills a LazyListScope with portfolio screen rows, chosen by the current PortfolioState. An
 * EmptyState adds one placeholder item. A Loaded state adds the account card, then the chart or a
 * loading shimmer, then an optional what's-new section, then the holdings rows from addHoldings.
 * Any other state, null included, adds nothing, so the list stays empty.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import app.money.format.LocalizedFormatter
import app.portfolio.state.EmptyState
import app.portfolio.state.Loaded
import app.portfolio.state.PortfolioState
import com.tormetor.android.stocks.features.all.portfolio.chart.ChartState
import com.tormetor.android.stocks.features.all.portfolio.chart.ChartLoadingShimmerEffect
import com.tormetor.android.stocks.features.all.portfolio.holdings.addHoldings
import whatsnew.WhatsNew
import whatsnew.WhatsNewItem
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.features.all.portfolio.holdings.PortfolioOrder

/**
 * The two State holders are read on every invoke. Every callback is passed unchanged to the item
 * classes or to addHoldings.
 */
class PortfolioScreenLazyColumnContent(
    private val state: State<PortfolioState?>,
    private val chartState: State<ChartState?>,
    private val formatter: LocalizedFormatter,
    private val whatsNew: WhatsNew?,
    private val onSelectTimeFrame: (PriceChartTimeFrame) -> Unit,
    private val onChartLongPress: () -> Unit,
    private val onAccountDetailsClick: () -> Unit,
    private val onTopUpClick: () -> Unit,
    private val onCashBalanceClick: () -> Unit,
    private val onPositionClick: (AssetItem) -> Unit,
    private val onPositionValueClick: () -> Unit,
    private val onPositionHeaderClick: (SecurityType) -> Unit,
    private val onPendingOrdersHeaderClick: () -> Unit,
    private val onOrderClick: (PortfolioOrder) -> Unit,
    private val onFindStocksClick: () -> Unit,
    private val onWhatsNewClick: (WhatsNewItem) -> Unit,
    private val onScrollEvent: () -> Unit
) {

    operator fun invoke(lazyListScope: LazyListScope) {
        // State.value cannot be smart cast, because each read may return something different.
        // Copying it into a local lets each when branch use it as EmptyState or Loaded.
        val portfolioState = state.value
        when (portfolioState) {
            is EmptyState -> with(lazyListScope) {
                // A fixed key keeps the item's identity and saved state across list rebuilds. Keys
                // must be unique within the list.
                item(key = "GUEST_PORTFOLIO") {
                    with(EmptyPortfolioItem(portfolioState)) { Content() }
                }
            }
            is Loaded -> {
                // Read once so the chart row, the shimmer choice and the holdings flag all see the
                // same chart state.
                val accountChartState = chartState.value
                lazyListScope.item(key = "ACCOUNT_CARD") {
                    LoggedInAccountCardItem(portfolioState, onAccountDetailsClick, onTopUpClick).run {
                        Content()
                    }
                }
                // Any non-null chart state gets the chart row, whether it is loaded or not. The
                // item call returns Unit, so the elvis branch runs only when the state is null.
                accountChartState?.let {
                    lazyListScope.item(key = "ACCOUNT_CHART") {
                        LoggedInChartItem(formatter, it, onSelectTimeFrame, onChartLongPress).run {
                            Content()
                        }
                    }
                } ?: run {
                    // The shimmer has no key, so the lazy list identifies it by its position.
                    lazyListScope.item(null) {
                        ChartLoadingShimmerEffect()
                    }
                }
                // whatsNew is a plain constructor value, not a State, so whether the section shows
                // is fixed for the life of this object.
                whatsNew?.let {
                    lazyListScope.item(key = "WHATS_NEW") {
                        LoggedInWhatsNewItem(it, onWhatsNewClick, onScrollEvent).run {
                            Content()
                        }
                    }
                }
                // The visibility flag is worked out from the chart state read above. For example,
                // a null chart state gives false while the shimmer is showing, and the chart
                // Loaded type gives true.
                lazyListScope.addHoldings(portfolioState, derivedStateOf(LoggedInChartVisibleCheck(accountChartState)).value, onCashBalanceClick, onPositionClick, onPositionValueClick, onPositionHeaderClick, onPendingOrdersHeaderClick, onOrderClick, onFindStocksClick)
            }
            else -> {}
        }
    }
}
