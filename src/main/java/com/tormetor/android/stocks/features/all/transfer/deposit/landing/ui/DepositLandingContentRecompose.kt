/*
 * Stores every argument of a DepositLandingContent call and, when invoked as a composable, repeats
 * that call with the same state and the four callbacks in the same order, so the content can be
 * drawn again from the stored values.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.model.deposit.DepositListItem
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingState

private class DepositLandingContentRecompose(
    private val state: DepositLandingState,
    private val onBackClick: () -> Unit,
    private val onChatWithSupport: () -> Unit,
    private val onDepositItemClick: (DepositListItem) -> Unit,
    private val onAgreeClick: () -> Unit,
    private val changed: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DepositLandingContent(
            state,
            onBackClick,
            onChatWithSupport,
            onDepositItemClick,
            onAgreeClick,
        )
    }
}
