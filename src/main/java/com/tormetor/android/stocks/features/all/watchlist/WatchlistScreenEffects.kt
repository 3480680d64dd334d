/*
 * Runs the watchlist screen's side effects in the caller's scope. One child coroutine scrolls the
 * list to the top on tab selection, and another handles view model events. While the lifecycle is
 * resumed, the data is loaded and two update streams are fed into the view model.
 */
package com.tormetor.android.stocks.features.all.watchlist

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Does not return until the lifecycle is destroyed or the scope is cancelled, because
 * repeatOnLifecycle suspends until then.
 */
internal suspend fun CoroutineScope.watchlistScreenEffects(
	lifecycleOwner: LifecycleOwner,
	tabBarViewModel: TabBarViewModel,
	listState: LazyListState,
	viewModel: WatchlistViewModel,
	navigator: Navigator,
	context: Context,
	snackbarHostState: SnackbarHostState,
	onLoadError: suspend (HttpError) -> AlertResult
) {
	launch { scrollToTopOnTabSelection(tabBarViewModel, listState) }
	launch { handleWatchlistEvents(viewModel, navigator, tabBarViewModel, context, snackbarHostState, onLoadError) }
	// While resumed: load the data and collect follow and watchlist updates.
	lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
		// Runs on every resume, so the data reloads each time the screen comes back. Dropping
		// below RESUMED cancels this block, which stops both collections below.
		viewModel.loadData(null)
		launch { viewModel.repository.followingStore.subscribeToFollowingEvents().collect(WatchlistUpdateCollector(viewModel, 0)) }
		launch { viewModel.repository.watchlistListener.observe().collect(WatchlistUpdateCollector(viewModel, 1)) }
	}
}
