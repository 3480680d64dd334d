/*
 * Adds two items to the lazy list in a fixed order. The first is a headline rendered by
 * AccountDetailsScreen24_1 from the state. The second is HeaderButtons4, wired to the chat,
 * deposit and withdraw callbacks.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.foundation.lazy.LazyListScope
import com.google.android.gms.internal.mlkit_vision_common.g8_2

internal class AccountDetailsScreen24(
    private val state: AccountDetailsState,
    private val onDepositClick: () -> Unit,
    private val onWithdrawClick: () -> Unit,
    private val onChatWithSupport: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(collapsingHeaderScaffold: LazyListScope) {
        collapsingHeaderScaffold.item(
            content = g8_2.d(-675202270, AccountDetailsScreen24_1(state), true),
        )
        // The enabled flag is read once, while this builder runs, and is captured into the buttons
        // item.
        val headerButtonsEnabled = state.headerButtonsEnabled
        collapsingHeaderScaffold.item(
            content = g8_2.d(-309302791, HeaderButtons4(headerButtonsEnabled, onChatWithSupport, onDepositClick, onWithdrawClick), true),
        )
    }
}
