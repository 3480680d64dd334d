/*
 * Lazy list item for the pending-orders header; it reads the expanded flag from the captured
 * section and forwards header clicks.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class OrdersHeaderItem(
    private val section: PortfolioOrderSection,
    private val onPendingOrdersHeaderClick: () -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Unlike OrderHeaderContent, this passes no modifier.
        orderHeader(
            isExpanded = section.expanded,
            onPendingOrdersHeaderClick = onPendingOrdersHeaderClick,
        )
    }
}
