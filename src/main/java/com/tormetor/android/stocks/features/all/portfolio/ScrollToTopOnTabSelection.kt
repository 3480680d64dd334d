package com.tormetor.android.stocks.features.all.portfolio

import androidx.compose.foundation.lazy.LazyListState
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel
import kotlinx.coroutines.flow.collectLatest

// Moves the list back to its first item whenever the tab bar emits a selection.
internal suspend fun scrollToTopOnTabSelection(
  tabBarViewModel: TabBarViewModel,
  listState: LazyListState
): Unit = tabBarViewModel.tabSelectionFlow.collectLatest { listState.scrollToItem(0, 0) }
