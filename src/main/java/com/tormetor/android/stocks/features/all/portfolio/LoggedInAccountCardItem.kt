/*
 * Draws the account card row from a Loaded portfolio. It passes the total value, the labels, the
 * soft-block flag and both click callbacks to AccountCard, tagged ACCOUNT_CARD for tests.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.portfolio.state.Loaded

class LoggedInAccountCardItem(
    private val state: Loaded,
    private val onAccountDetailsClick: () -> Unit,
    private val onTopUpClick: () -> Unit
) {
    @Composable
    fun LazyItemScope.Content() = AccountCard(state.value.total, state.labels, onAccountDetailsClick, onTopUpClick, state.isUserSoftBlocked, modifier = Modifier.testTag("ACCOUNT_CARD"))
}
