/*
 * Draws one lazy-list row by index: the item at that position in items goes to DepositItem, and
 * the click handler is passed through unchanged.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.model.deposit.DepositListItem

private class DepositItemsItemContent(
    private val items: List<DepositListItem>,
    private val onDepositItemClick: (DepositListItem) -> Unit,
    private val dirty1: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, index: Int) {
        // index must lie in 0 until items.size, or the lookup throws IndexOutOfBoundsException.
        DepositItem(
            depositItem = items[index],
            onDepositItemClick = onDepositItemClick,
        )
    }
}
