/*
 * Suspend block that moves the lazy list to its first item at offset zero, jumping there without
 * animation.
 */
package com.tormetor.android.stocks.features.all.search.results

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class SearchResultsScreenKtTags11(private val listState: LazyListState) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        listState.scrollToItem(0, 0)
    }
}
