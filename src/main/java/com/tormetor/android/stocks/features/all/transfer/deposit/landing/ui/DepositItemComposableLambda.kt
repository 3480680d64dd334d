/*
 * Captures a DepositItem and its click handler so that a composable invoke can render the
 * DepositItem composable with both passed through unchanged.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.model.deposit.DepositItem

private class DepositItemComposableLambda(
    private val depositItem: DepositItem,
    private val onDepositItemClick: (DepositItem) -> Unit,
) {
    @Composable
    operator fun invoke() = DepositItem(
        depositItem = depositItem,
        onDepositItemClick = onDepositItemClick,
    )
}
