/*
 * Runs the news screen's side effects inside a coroutine scope supplied by the caller. It scrolls
 * the list to the top whenever the tab bar reports a selection and asks the view model to refresh.
 * It then turns each view model event into either an in-app screen push or a NewsRouter call. The
 * function stays suspended for as long as the event flow is being collected.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.features.all.product.ProductProfileScreen
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel
import com.tormetor.android.stocks.features.all.news.NewsRouter
import events.OpenProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AggregatedNewsEffect(
    private val viewModel: AggregatedNewsViewModel,
    private val tabBarViewModel: TabBarViewModel,
    private val listState: LazyListState,
    private val navigator: Navigator,
    private val context: Context
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Launched as a separate child before the event collection below, because collectLatest on
        // eventsFlow suspends this function and nothing after it would run until that collection
        // ends.
        scope.launch {
            // Scroll the list back to its first item on each tab selection event
            tabBarViewModel.tabSelectionFlow.collectLatest {
                // Because collectLatest is used, a new selection arriving mid-animation cancels
                // the running scroll and starts a fresh one.
                listState.animateScrollToItem(0, 0)
            }
        }
        viewModel.refresh()
        // Product events stay inside the app's navigator stack, while every other event kind goes
        // to NewsRouter together with the Android context.
        viewModel.eventsFlow.collectLatest { event ->
            when (event) {
                is OpenProduct -> {
                    navigator.push(ProductProfileScreen(event.item))
                }

                else -> NewsRouter.open(context, event)
            }
        }
    }
}
