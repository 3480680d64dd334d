/*
 * Holds a Modifier and a support-chat callback, and when invoked in composition renders
 * FreshChatView with both passed through.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class FreshChatViewComposableLambda(
    private val modifier: Modifier,
    private val onChatWithSupport: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        FreshChatView(
            onChatWithSupport = onChatWithSupport,
            modifier = modifier
        )
    }
}
