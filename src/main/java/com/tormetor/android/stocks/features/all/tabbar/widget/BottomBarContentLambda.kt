/*
 * Wraps a BottomBar call as a composable function object: the tab list, view model and tab
 * navigator are captured at construction and passed unchanged on each invocation.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel
import cafe.adriel.voyager.navigator.tab.TabNavigator

private class BottomBarContentLambda(
    private val tabs: List<TabBar>,
    private val viewModel: TabBarViewModel,
    private val tabNavigator: TabNavigator,
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BottomBar(
            tabs = tabs,
            model = viewModel,
            navigator = tabNavigator
        )
    }
}
