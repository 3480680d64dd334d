/*
 * Builds the tabbed root screen. A fixed list of five tabs, sorted by index, drives a Voyager
 * TabNavigator, and the navigator's current tab follows the view model's selected tab. The
 * navigator is published through LocalTabBarNavigator. The layout stacks the current tab's content
 * above the bottom bar, and a centered loading bar is shown while isLoading is true.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.annotation.ExperimentalVoyagerApi
import cafe.adriel.voyager.navigator.tab.CurrentTab
import cafe.adriel.voyager.navigator.tab.TabDisposable
import cafe.adriel.voyager.navigator.tab.TabNavigator
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel
import com.tormetor.android.stocks.navigation.voyager.LocalTabBarNavigator
import com.tormetor.android.stocks.ui.loader.LoadingBar

@OptIn(ExperimentalVoyagerApi::class)
@Composable
fun TabBarScreen(isLoading: Boolean, viewModel: TabBarViewModel) {
    // Sorting by index lets tabs[selected.index] below find the matching tab only when the indices
    // run from zero without gaps; with indices 0 to 4, index 2 yields the third tab.
    val tabs = rememberSaveable {
        listOf<TabBar>(
            PortfolioTab(),
            WatchlistTab(),
            PlansTab(),
            DiscoverTab(),
            NewsroomTab()
        ).sortedBy { it.index }
    }

    // The first tab after sorting is shown until the LaunchedEffect applies the view model's
    // selection.
    TabNavigator(
        tab = tabs.first(),
        tabDisposable = { TabDisposable(it, tabs) }
    ) { tabNav ->
        val selected by viewModel.selectedTabState.collectAsState()

        // Show the tab currently selected in the view model
        LaunchedEffect(key1 = selected, block = {
            val selectedTabBar = tabs[selected.index]
            tabNav.current = selectedTabBar
        })
        // Composables inside this block can read tabNav through LocalTabBarNavigator.
        CompositionLocalProvider(LocalTabBarNavigator provides tabNav) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                if (isLoading) {
                    LoadingBar(Modifier.align(Alignment.Center))
                }
                Column {
                    // With weight(1f), the current tab takes all the height the bottom bar leaves,
                    // which keeps the bar pinned to the bottom of the column.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                    ) {
                        CurrentTab()
                    }

                    BottomBar(tabs)
                }
            }
        }
    }
}
