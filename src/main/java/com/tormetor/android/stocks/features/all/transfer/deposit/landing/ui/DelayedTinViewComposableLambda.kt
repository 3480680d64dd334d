/*
 * Holds a Modifier and, when invoked inside composition, renders DelayedTinView with that
 * modifier.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class DelayedTinViewComposableLambda(private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        DelayedTinView(modifier = modifier)
    }
}
