/*
 * Holds a support-chat handler and, when invoked as a composable, draws BlockedHeaderButtons with
 * it.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.runtime.Composable

internal class BlockedHeaderButtonsRestart(
    private val onChatWithSupport: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        BlockedHeaderButtons(onChatWithSupport)
    }
}
