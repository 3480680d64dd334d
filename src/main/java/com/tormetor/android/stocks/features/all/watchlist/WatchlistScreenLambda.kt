/*
 * Holds the screen's dependencies, and its composable invoke forwards them to the WatchlistScreen
 * composable in this package, so the screen can be passed around as one composable callable.
 */
package com.tormetor.android.stocks.features.all.watchlist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel

internal class WatchlistScreenLambda(
	private val screen: Screen,
	private val onLoadError: suspend (String) -> Unit,
	private val snackbarHostState: SnackbarHostState,
	private val viewModel: WatchlistViewModel,
	private val tabBarViewModel: TabBarViewModel,
	private val listState: LazyListState,
	private val navigator: Navigator
) {
	@Composable
	operator fun invoke() {
		// The fully qualified name makes this call resolve to the top-level WatchlistScreen
		// function in this package.
		com.tormetor.android.stocks.features.all.watchlist.WatchlistScreen(
			onLoadError = onLoadError,
			snackbarHostState = snackbarHostState,
			viewModel = viewModel,
			tabBarViewModel = tabBarViewModel,
			listState = listState,
			navigator = navigator
		)
	}
}
