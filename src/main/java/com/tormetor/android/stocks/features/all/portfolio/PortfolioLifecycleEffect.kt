/*
 * Runs the portfolio screen's side effects inside the caller's coroutine scope. Three child
 * coroutines handle scrolling to top on tab selection, retry errors and navigation events.
 * Meanwhile the calling coroutine stays suspended in repeatOnLifecycle.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

suspend fun CoroutineScope.portfolioLifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    tabBarViewModel: TabBarViewModel,
    listState: LazyListState,
    viewModel: PortfolioViewModel,
    activity: StocksBaseActivity,
    navigator: Navigator,
    bottomNav: BottomSheetNavigator
) {
    launch { scrollToTopOnTabSelection(tabBarViewModel, listState) }
    launch { observeRetryErrors(viewModel, activity) }
    // collectLatest cancels handling of the previous event when a newer one arrives.
    launch { viewModel.refreshEvents.collectLatest { handleNavigationEvent(it, navigator, activity, tabBarViewModel, bottomNav) } }
    // repeatOnLifecycle suspends until the owner is destroyed. Its block restarts on every resume
    // and is cancelled when the owner drops below RESUMED.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // Each resume loads data first, then collects the repository's combined state into
        // onPortfolioChange.
        viewModel.loadData()
        viewModel.portfolioRepository.combinedState().collect(viewModel::onPortfolioChange)
    }
}
