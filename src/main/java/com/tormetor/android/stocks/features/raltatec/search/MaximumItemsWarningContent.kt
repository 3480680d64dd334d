/*
 * Wraps the maximum-items warning in a composable function object that keeps the modifier to pass
 * it.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Restarts MaximumItemsWarning when it is recomposed.
private class MaximumItemsWarningContent(
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MaximumItemsWarning(modifier)
    }
}
