package com.tormetor.android.stocks.features.all.portfolio.holdings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Captures one order row's arguments, including the caller's modifier, for
 * orderItem.
 */
internal class OrderItemContent(
    private val item: PortfolioOrder,
    private val onOrderClick: (PortfolioOrder) -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        orderItem(item, onOrderClick, modifier)
    }
}
