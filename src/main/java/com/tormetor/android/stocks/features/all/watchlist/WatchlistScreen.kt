/*
 * Hosts the watchlist inside the tab bar scaffold. One remembered lazy list state is handed both
 * to the top NavBar and to the inner WatchlistScreen composable, and the scaffold's snackbar host
 * is passed down for messages.
 */
package com.tormetor.android.stocks.features.all.watchlist

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.features.all.tabbar.widget.NavBar
import com.tormetor.android.stocks.features.all.tabbar.widget.TabBarScaffold
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen

class WatchlistScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        val listState = rememberLazyListState()
        val scaffoldState = rememberScaffoldState()

        TabBarScaffold(
            scaffoldState = scaffoldState,
            topBar = { NavBar(listState = listState) },
            content = {
                val context = LocalContext.current as StocksBaseActivity
                WatchlistScreen(
                    screen = this,
                    showAlert = { error -> context.showErrorAlert(error, AlertStyle.Retry) },
                    snackbarHostState = scaffoldState.snackbarHostState,
                    listState = listState
                )
            }
        )
    }
}
