/*
 * Reads the index of the first visible row from the list layout, or 0 when no row is visible.
 */
package com.tormetor.android.stocks.features.all.logbook

import androidx.compose.foundation.lazy.LazyListState

internal class LogbookItemsVisibleIndexLambda(
    private val lazyListState: LazyListState,
) : () -> Int {
    override fun invoke(): Int =
        lazyListState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0
}
