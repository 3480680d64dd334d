/*
 * Scrolls a lazy list to its first item on every tab selection emission, suspending while the flow
 * is collected.
 */
package com.tormetor.android.stocks.features.all.watchlist

import androidx.compose.foundation.lazy.LazyListState
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun scrollToTopOnTabSelection(
    tabBarViewModel: TabBarViewModel,
    listState: LazyListState
) {
    // collectLatest cancels an unfinished scroll when a newer selection arrives.
    tabBarViewModel.tabSelectionFlow.collectLatest {
        listState.scrollToItem(0)
    }
}
