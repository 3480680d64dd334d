/*
 * Fills a lazy list: an optional DelayedTinInfo row first, then one DepositItem row per element of
 * depositItems, all sharing the same click handler.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.tormetor.android.stocks.common.domain.model.deposit.DepositListItem

private class DepositItemsLazyColumnBlock(
    private val isDelayedTinInfoVisible: Boolean,
    private val depositItems: List<DepositListItem>,
    private val onDepositItemClick: (DepositListItem) -> Unit,
    private val dirty1: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // Added before the deposits, so when shown it sits on top and every deposit row moves down
        // one position.
        if (isDelayedTinInfoVisible) {
            p1.item {
                DelayedTinInfo()
            }
        }
        // No key is given, so rows are tracked by position; an empty list adds no deposit rows.
        p1.items(
            items = depositItems,
            itemContent = { depositItem ->
                DepositItem(
                    depositItem = depositItem,
                    onDepositItemClick = onDepositItemClick,
                )
            },
        )
    }
}
