/*
 * Reports whether the list has scrolled past its first item. For example, firstVisibleItemIndex 0
 * gives false and 1 gives true.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.foundation.lazy.LazyListState

@Suppress("FunctionName")
internal class SavingsPlanCollapsedProvider(
    private val listState: LazyListState,
) : () -> Boolean {

    override fun invoke(): Boolean = listState.firstVisibleItemIndex != 0
}
