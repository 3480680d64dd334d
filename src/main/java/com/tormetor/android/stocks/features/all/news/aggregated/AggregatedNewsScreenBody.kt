/*
 * Adapts the view-model-driven form of AggregatedNewsScreen to a composable lambda. Each
 * invocation passes it the held navigator, list scroll state, news view model and tab bar view
 * model by position. The fully qualified call names this package's top-level function explicitly.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel

class AggregatedNewsScreenBody(
    private val screen: Screen,
    private val navigator: Navigator,
    private val listState: LazyListState,
    private val viewModel: AggregatedNewsViewModel,
    private val tabBarViewModel: TabBarViewModel
) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        com.tormetor.android.stocks.features.all.news.aggregated.AggregatedNewsScreen(
            navigator,
            listState,
            viewModel,
            tabBarViewModel
        )
    }
}
