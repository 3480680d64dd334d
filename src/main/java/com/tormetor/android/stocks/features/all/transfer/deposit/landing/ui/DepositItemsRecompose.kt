/*
 * Stores the arguments of a DepositItems call and, when invoked as a composable, calls
 * DepositItems again with the same modifier, list, visibility flag and click handler, so the list
 * can be drawn again from these stored values.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.model.deposit.DepositListItem

private class DepositItemsRecompose(
    private val modifier: Modifier,
    private val depositItems: List<DepositListItem>,
    private val isDelayedTinInfoVisible: Boolean,
    private val onDepositItemClick: (DepositListItem) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DepositItems(
            modifier,
            depositItems,
            isDelayedTinInfoVisible,
            onDepositItemClick,
        )
    }
}
