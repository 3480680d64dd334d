/*
 * Connects the search results view model to navigation, error alerts and lifecycle-driven
 * refreshes while the calling scope lives. Both event collectors are launched as child coroutines
 * first, because repeatOnLifecycle suspends this function until the scope is cancelled.
 */
package com.tormetor.android.stocks.features.all.search.results

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.events.DiscoverySearchScreen
import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

suspend fun CoroutineScope.collectSearchResultsEvents(
    lifecycleOwner: LifecycleOwner,
    viewModel: SearchResultsViewModel,
    navigator: Navigator,
    activity: StocksBaseActivity,
) {
    launch {
        // collectLatest cancels an unfinished handler when a newer click arrives, and a fresh
        // handler is built for each event.
        viewModel.productClickEvents.collectLatest {
            SearchResultsEventHandler(navigator, activity)(it)
        }
    }
    launch {
        viewModel.errorEvents.collectLatest {
            activity.showErrorAlert(it)
        }
    }
    // Tracks the screen and refreshes the results every time the screen is resumed
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.analyticsManager.setEventListener(DiscoverySearchScreen())
        viewModel.search()
    }
}
