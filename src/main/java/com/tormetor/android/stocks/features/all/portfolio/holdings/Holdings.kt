/*
 * Builds the holdings part of the portfolio's lazy list, plus the small composables its rows draw.
 * addHoldings reads one Loaded state and adds a keyed item for each part in a fixed order. Each
 * item wraps its row in a holder object that is invoked inside the item's scope. Position rows and
 * order rows are added only while their section's expanded flag is set, so changing that flag adds
 * or removes those rows. Keys are built from fixed names, section type names and asset and order
 * ids, and all of them must stay unique across the whole list.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import app.portfolio.state.Loaded
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.features.all.common.stock.SecurityDisplayMode
import com.tormetor.android.stocks.ui.asset.ItemRow
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor

/**
 * The holdings part of the portfolio list: the disclaimers, the cash row with its interest, the
 * today / all-time toggles, one expandable section per asset class with its positions, the
 * pending orders, and the find-stocks prompt when there are no positions.
 */
internal fun LazyListScope.addHoldings(
    state: Loaded,
    hasChart: Boolean,
    onCashBalanceClick: () -> Unit,
    onPositionClick: (AssetItem) -> Unit,
    onPositionValueClick: () -> Unit,
    onPositionHeaderClick: (SecurityType) -> Unit,
    onPendingOrdersHeaderClick: () -> Unit,
    onOrderClick: (PortfolioOrder) -> Unit,
    onFindStocksClick: () -> Unit,
) {
    // The disclaimers item is always added first, even for an empty portfolio. Whether a chart is
    // shown is passed on to it.
    item(key = "DISCLAIMERS") { with(HoldingsChartItem(hasChart, state)) { invoke() } }
    // The cash row exists only while the state carries interest; a null interest leaves it out.
    state.interest?.let { interest ->
        item(key = "CASH") { with(CashItem(interest, onCashBalanceClick)) { invoke() } }
    }
    // The toggles sit between the cash row and the first asset section.
    stickyHeaderItem(state, onPositionValueClick)
    // Only PortfolioSection entries get rows. Any other kind of section in the list is skipped
    // here.
    state.sections.filterIsInstance<PortfolioSection>().forEach { section ->
        item(key = section.type.name) {
            // The value the header hands back is cast to SecurityType before it reaches
            // onPositionHeaderClick.
            with(PositionsSectionItem(section) { onPositionHeaderClick(it as SecurityType) }) { invoke() }
        }
        if (section.expanded) {
            // Asset keys are prefixed with the section's type name, so the same asset id can
            // appear in two sections without a key clash. For example, type X and id 1 give the
            // key X_1.
            items(section.assets, key = { "${section.type.name}_${it.id}" }) { asset ->
                with(PositionsAssetItem(onPositionClick, state)) { invoke(asset) }
            }
        }
    }
    // With no orders section, neither the header nor any order rows are added.
    state.ordersSection?.let { section ->
        item(key = "pending_orders") { with(OrdersHeaderItem(section, onPendingOrdersHeaderClick)) { invoke() } }
        if (section.expanded) {
            // Orders are added by index, and each row receives the whole list plus its index. Each
            // key is order_ followed by the order's id, so order ids must be unique.
            items(section.orders.size, key = { "order_${section.orders[it].id}" }) { index ->
                with(OrdersItemContent(section.orders, onOrderClick)) { invoke(index) }
            }
        }
    }
    // This test uses the unfiltered sections list, so the prompt appears only when state.sections
    // has no entries of any kind.
    if (state.sections.isEmpty()) {
        item(key = "FIND_STOCKS") { with(HoldingsFindStocksItem(onFindStocksClick)) { invoke() } }
    }
}

/**
 * Adds the today / all-time toggles as one item keyed POSITION_TOGGLES.
 */
private fun LazyListScope.stickyHeaderItem(state: Loaded, onDisplayModeChanged: () -> Unit) {
    item(key = "POSITION_TOGGLES") { with(PositionsStickyHeader(state, onDisplayModeChanged)) { invoke() } }
}

/** A section header: title and subtitle, with [end] drawn at the end of the row. */
@Composable
internal fun headerSection(
    modifier: Modifier,
    text: String,
    subtitle: String,
    end: @Composable () -> Unit,
) {
    // mergeDescendants makes accessibility read the title, the subtitle and the end content as one
    // node. That node carries the HeaderSectionTitleSemantics built from the title.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall)
            .semantics(mergeDescendants = true, properties = HeaderSectionTitleSemantics(text)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the text column all the width that end() does not take, which pushes
        // the end content to the row's edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = text, style = MaterialTheme.typography.h6)
            Text(text = subtitle, color = MaterialTheme.colors.getSecondaryTextColor())
        }
        end()
    }
}

/** An asset class's header; its arrow points up while the section is expanded. */
@Composable
internal fun expandableSectionHeader(
    text: String,
    subtitle: String,
    isExpanded: Boolean,
    modifier: Modifier,
) = headerSection(modifier, text, subtitle) { ExpandableSectionHeaderIcon(isExpanded)() }

/** One position: name, quantity, value and performance; a tap opens the product. */
@Composable
internal fun securityItem(
    item: AssetItem,
    onAssetClick: (AssetItem) -> Unit,
    displayMode: SecurityDisplayMode,
    modifier: Modifier,
) {
    // The context is needed to unbox the security type label.
    val context = LocalContext.current
    // In VALUE mode the performance label is dropped. Every other display mode shows
    // item.performance next to the value.
    ItemRow(
        name = item.name,
        info = item.value,
        nameLabel = item.securityTypeLabel?.let { context.unbox(it) },
        infoLabel = if (displayMode == SecurityDisplayMode.VALUE) null else item.performance,
        modifier = modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall),
        onClick = SecurityItemClick(onAssetClick, item),
    )
}

/** The pending-orders header, expandable like the asset classes. */
@Composable
internal fun orderHeader(
    modifier: Modifier = Modifier,
    isExpanded: Boolean,
    onPendingOrdersHeaderClick: () -> Unit,
) = expandableSectionHeader(
    stringResource(R.string.vertical_portfolio_section_title_pending_orders),
    "",
    isExpanded,
    modifier.clickable(onClick = onPendingOrdersHeaderClick),
)

/** One pending order: the security, its type and price, and its status; a tap opens it. */
@Composable
internal fun orderItem(
    item: PortfolioOrder,
    onOrderClick: (PortfolioOrder) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The order's status and description are boxed strings, unboxed with the context. No info
    // label is ever shown for an order.
    val context = LocalContext.current
    ItemRow(
        name = item.name,
        info = context.unbox(item.orderStatus),
        nameLabel = context.unbox(item.description),
        infoLabel = null,
        modifier = modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall),
        onClick = OrderItemClick(onOrderClick, item),
    )
}

/** Today / all-time: a tap on the mode not shown switches the positions' performance to it. */
@Composable
internal fun positionToggles(displayMode: SecurityDisplayMode, onDisplayModeChanged: () -> Unit) {
    // Any mode other than PERFORMANCE_TODAY, VALUE included, counts as all-time here and makes the
    // all-time label bold.
    val isToday = displayMode == SecurityDisplayMode.PERFORMANCE_TODAY
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingLarge),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
    ) {
        // Both buttons share the same argument-less callback. Each button is told whether its own
        // mode is the one not shown: today gets !isToday and all-time gets isToday.
        TextButton(onClick = PositionTogglesTodayClick(!isToday, onDisplayModeChanged)) {
            Text(
                text = stringResource(R.string.portfolio_today_change),
                fontWeight = if (isToday) FontWeight.Bold else FontWeight.Normal,
            )
        }
        // This flag is the reverse of the today button's, so exactly one of the two is marked as
        // the mode to switch to.
        TextButton(onClick = PositionTogglesAllTimeClick(isToday, onDisplayModeChanged)) {
            Text(
                text = stringResource(R.string.vertical_portfolio_account_all_time),
                fontWeight = if (isToday) FontWeight.Normal else FontWeight.Bold,
            )
        }
    }
}

/** The prompt of an empty portfolio: a button that goes to find stocks. */
@Composable
internal fun emptyHoldingsMessage(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The button is centred across the full width of the row.
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        OutlinedButton(onClick = onClick, content = HoldingsLambda1)
    }
}
