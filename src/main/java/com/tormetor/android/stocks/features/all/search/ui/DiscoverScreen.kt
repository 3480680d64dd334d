/*
 * Builds the discover tab screen as a tab-bar scaffold whose top bar and content share one list
 * state, with the content also given the scaffold's snackbar host.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.features.all.tabbar.widget.NavBar
import com.tormetor.android.stocks.features.all.tabbar.widget.TabBarScaffold
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen

class DiscoverScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        // Both states are remembered, so they survive recomposition of this screen.
        val scaffoldState = rememberScaffoldState()
        // One list state goes to NavBar and to the discover list, so both work from the same
        // scroll position.
        val listState = rememberLazyListState()
        TabBarScaffold(
            scaffoldState = scaffoldState,
            topBar = {
                NavBar(
                    listState = listState,
                    actions = { _, _, _, modifier -> DiscoverScreenNavIcon(modifier) }
                )
            },
            content = {
                DiscoverScreen(snackbarHostState = scaffoldState.snackbarHostState, discoverLazyListState = listState)
            }
        )
    }
}
