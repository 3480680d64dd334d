/*
 * Shows the aggregated news tab as a Voyager screen: a tab bar scaffold whose top nav bar and news
 * list share one lazy list state.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.features.all.tabbar.widget.NavBar
import com.tormetor.android.stocks.features.all.tabbar.widget.TabBarScaffold
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen

class AggregatedNewsScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        // Remembered once and passed to both composables, so they read the same list.
        val listState = rememberLazyListState()
        TabBarScaffold(topBar = {
            NavBar(listState = listState)
        }) {
            // Resolves to a composable function taking listState, not this class.
            AggregatedNewsScreen(listState = listState)
        }
    }
}
