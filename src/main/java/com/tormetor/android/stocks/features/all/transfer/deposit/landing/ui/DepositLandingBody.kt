/*
 * Composable body of the deposit landing layout that shows one of three views chosen from state: a
 * centred loader while loading, the French waiver screen while it is showing, otherwise the
 * deposit list with a support chat button beneath it. Clicks on items, agreement and chat are all
 * forwarded to the callbacks given at construction.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.model.deposit.DepositListItem
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingState
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.FrenchWaiverScreen
import com.tormetor.android.stocks.ui.loader.LoadingBar

private class DepositLandingBody(
    private val state: DepositLandingState,
    private val onAgreeClick: () -> Unit,
    private val dirty1: Int,
    private val onDepositItemClick: (DepositListItem) -> Unit,
    private val onChatWithSupport: () -> Unit,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(it: PaddingValues) {
        // Branches are tested in order, so loading takes priority over the waiver; with isLoading
        // and showingFrenchWaiverScreen both true, only the loader is shown.
        when {
            state.isLoading -> {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.fillMaxSize(),
                ) {
                    LoadingBar()
                }
            }
            state.showingFrenchWaiverScreen -> {
                // Tapping agree runs onAgreeClick; the deposit list appears only after
                // showingFrenchWaiverScreen becomes false.
                FrenchWaiverScreen(onAgreeClick = onAgreeClick)
            }
            else -> {
                // The list gets weight 1f, so it takes all height left after the chat view is
                // measured, keeping that view at the bottom and aligned to the end edge.
                Column(modifier = Modifier.fillMaxSize()) {
                    DepositItems(
                        modifier = Modifier.weight(1f),
                        depositItems = state.depositItems,
                        isDelayedTinInfoVisible = state.delayedTinInfoVisible,
                        onDepositItemClick = onDepositItemClick,
                    )

                    FreshChatView(
                        onClick = onChatWithSupport,
                        modifier = Modifier.align(Alignment.End),
                    )
                }
            }
        }
    }
}
