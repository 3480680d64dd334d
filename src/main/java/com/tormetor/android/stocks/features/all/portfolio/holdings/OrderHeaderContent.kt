/*
 * Captures the orders header's modifier, expanded flag and click callback, and passes them to
 * orderHeader when invoked as a composable.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class OrderHeaderContent(
    private val modifier: Modifier,
    private val isExpanded: Boolean,
    private val onPendingOrdersHeaderClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        orderHeader(modifier, isExpanded, onPendingOrdersHeaderClick)
    }
}
