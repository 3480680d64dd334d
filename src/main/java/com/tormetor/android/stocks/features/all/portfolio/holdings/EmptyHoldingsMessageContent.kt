/*
 * Holds a click callback and a modifier, and passes both to emptyHoldingsMessage when invoked as a
 * composable.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class EmptyHoldingsMessageContent(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        emptyHoldingsMessage(onClick, modifier)
    }
}
