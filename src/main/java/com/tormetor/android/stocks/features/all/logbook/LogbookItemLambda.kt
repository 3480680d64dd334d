/*
 * Wraps one LogbookItem composable call as a no-argument composable function, keeping the item,
 * click handler and modifier until it is invoked.
 */
package com.tormetor.android.stocks.features.all.logbook

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class LogbookItemLambda(
    private val item: LogbookItem,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LogbookItem(item, onClick, modifier)
    }
}
