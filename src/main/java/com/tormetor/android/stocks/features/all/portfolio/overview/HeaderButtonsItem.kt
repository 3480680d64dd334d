/*
 * Shows the portfolio overview's header buttons as one lazy-list item: the blocked variant when
 * isBlocked is true, otherwise the regular deposit and withdraw variant, followed by a small
 * spacer.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens

@Composable
internal fun LazyItemScope.HeaderButtonsItem(
    isBlocked: Boolean,
    onChatWithSupport: () -> Unit,
    onDepositClick: () -> Unit,
    onWithdrawClick: () -> Unit,
) {
    // When blocked, only onChatWithSupport is passed on, so the deposit and withdraw callbacks are
    // ignored.
    if (isBlocked) {
        BlockedHeaderButtons(onChatWithSupport)
    } else {
        RegularHeaderButtons(onDepositClick, onWithdrawClick)
    }

    // The spacer follows either branch.
    Spacer(modifier = Modifier.height(Dimens.spacingSmall))
}
