/*
 * Keeps deposit and withdraw handlers and, when invoked as a composable, passes them in that order
 * to RegularHeaderButtons.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.runtime.Composable

internal class RegularHeaderButtonsRestart(
    private val onDepositClick: () -> Unit,
    private val onWithdrawClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        RegularHeaderButtons(onDepositClick, onWithdrawClick)
    }
}
