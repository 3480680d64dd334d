/*
 * Composes BottomBar from a tab list, tab-selection callback, user state, create-account callback
 * and tab navigator, all captured at construction. Unlike the view-model variant, it passes
 * callbacks and state directly.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.tab.TabNavigator
import com.tormetor.android.stocks.user.contract.UserState

private class BottomBarStateContentLambda(
    private val tabs: List<TabBar>,
    private val onSelectTab: (tab: TabBar) -> Unit,
    private val userState: UserState,
    private val onCreateAccountClick: () -> Unit,
    private val tabNavigator: TabNavigator,
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BottomBar(
            tabs = tabs,
            onTabSelected = onSelectTab,
            state = userState,
            onCreateAccount = onCreateAccountClick,
            navigator = tabNavigator
        )
    }
}
