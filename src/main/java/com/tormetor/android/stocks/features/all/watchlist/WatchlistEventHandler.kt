/*
 * Turns watchlist view-model events into UI effects: opening a product profile, switching the tab
 * bar, showing an undo snackbar, or showing an error alert where an ACTION result retries the
 * failed call. Events are collected with collectLatest, so a new event cancels the handling of the
 * previous one, including an alert still waiting for its result.
 */
package com.tormetor.android.stocks.features.all.watchlist

import android.content.Context
import androidx.compose.material.SnackbarHostState
import cafe.adriel.voyager.navigator.Navigator
import app.ui.inputfilter.OnceValue
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.features.all.product.ProductProfileScreen
import com.tormetor.android.stocks.features.all.tabbar.TabBarSelection
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun handleWatchlistEvents(
    viewModel: WatchlistViewModel,
    navigator: Navigator,
    tabBarViewModel: TabBarViewModel,
    context: Context,
    snackbarHostState: SnackbarHostState,
    onLoadError: suspend (httpError: HttpError) -> AlertResult
) {
    viewModel.events.collectLatest { uiEvent ->
        when (uiEvent) {
            is OpenProductProfile -> navigator.push(ProductProfileScreen(uiEvent.item))
            is WatchlistEmptyState -> tabBarViewModel.tabLiveData.value = OnceValue(TabBarSelection.tertiary)
            // The undo action follows the security again
            is Unfollow -> showUndoSnackbar(context, snackbarHostState) { viewModel.follow(uiEvent.item) }
            is LoadError -> if (onLoadError(uiEvent.httpError) == AlertResult.ACTION) viewModel.loadData(null)
            is FollowError -> {
                // A fixed 400 error with an empty second argument and the localized generic
                // failure text is built so the follow failure can reuse the same alert as load
                // errors.
                val httpError = HttpError(
                    400, "", context.getString(R.string.generic_error_code_failure_reason)
                )
                // ACTION retries following the same item; any other result drops it.
                if (onLoadError(httpError) == AlertResult.ACTION) viewModel.follow(uiEvent.item)
            }
            is UnFollowError -> {
                val httpError = HttpError(
                    400, "", context.getString(R.string.generic_error_code_failure_reason)
                )
                // Only ACTION retries the unfollow; any other result leaves the item followed.
                if (onLoadError(httpError) == AlertResult.ACTION) {
                    viewModel.unfollow(uiEvent.item)
                }
            }
        }
    }
}
