package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.d_2
import com.google.android.gms.internal.mlkit_vision_common.g8_2

internal class AccountDetailsScreen24(
    private val state: AccountDetailsState,
    private val onDepositClick: () -> Unit,
    private val onWithdrawClick: () -> Unit,
    private val onChatWithSupport: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(collapsingHeaderScaffold: LazyListScope) {
        d_2.c(collapsingHeaderScaffold, null,
            g8_2.d(-675202270, AccountDetailsScreen24_1(state), true), 3)
        // The flag is read once here and captured, so HeaderButtons4 keeps the value from this
        // call.
        val headerButtonsEnabled = state.headerButtonsEnabled
        d_2.c(collapsingHeaderScaffold, null,
            g8_2.d(-309302791, HeaderButtons4(headerButtonsEnabled, onChatWithSupport, onDepositClick, onWithdrawClick), true),
            3)
    }
}
