/*
 * Captures a modifier, an entry and both click handlers, and when invoked as a composable hands
 * them to TwoRowItem in constructor order.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class TwoRowItemRestart(
    private val modifier: Modifier,
    private val entry: AccountDetailsEntry,
    private val onReadMoreClick: () -> Unit,
    private val onArrowClick: (AccountDetailsEntry) -> Unit,
) {
    @Composable
    operator fun invoke() {
        TwoRowItem(modifier, entry, onReadMoreClick, onArrowClick)
    }
}
