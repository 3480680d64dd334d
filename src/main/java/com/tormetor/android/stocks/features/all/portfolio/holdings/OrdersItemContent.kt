/*
 * Renders one order row by index: the index picks a PortfolioOrder from items, which goes to
 * orderItem together with the click callback.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class OrdersItemContent(
    private val items: List<PortfolioOrder>,
    private val onOrderClick: (PortfolioOrder) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        orderItem(item, onOrderClick)
    }
}
