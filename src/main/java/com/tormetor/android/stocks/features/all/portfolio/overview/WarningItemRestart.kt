/*
 * Stores a message, a click handler and a modifier, and when invoked as a composable draws
 * WarningItem with them in that order.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class WarningItemRestart(
    private val message: Int,
    private val onClick: (Int) -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        WarningItem(message, onClick, modifier)
    }
}
