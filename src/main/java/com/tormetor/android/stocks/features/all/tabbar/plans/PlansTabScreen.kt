/*
 * Shows the plans tab inside the tab bar scaffold, handing one list state to both the nav bar and
 * the list. Each emission of the shared view model's tab selection flow scrolls that list back to
 * the top, and load errors go to the activity as a retry-style alert.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel
import com.tormetor.android.stocks.features.all.tabbar.widget.NavBar
import com.tormetor.android.stocks.features.all.tabbar.widget.TabBarScaffold
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.collectLatest

class PlansTabScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        // Created outside the scaffold so the top bar and the content hold the same state
        // instance.
        val listState = rememberLazyListState()

        TabBarScaffold(topBar = {
            NavBar(listState = listState)
        }) {
            val context = LocalContext.current
            // The cast throws if this screen is hosted by any other activity type.
            val activity = context as StocksBaseActivity

            // The tab bar's view model, in the activity's store, shared with the activity's other
            // screens.
            val viewModel: TabBarViewModel = viewModel(activity)
            // The Unit key starts collection once per entry into composition, and it is cancelled
            // on leaving.
            LaunchedEffect(Unit) {
                // collectLatest cancels an unfinished scroll when a newer selection arrives.
                viewModel.tabSelectionFlow.collectLatest {
                    // Jumps without animation to item 0 at offset 0.
                    listState.scrollToItem(0, 0)
                }
            }

            PlansTabScreen(
                onLoadError = { error -> activity.showErrorAlert(error, AlertStyle.Retry) },
                listState = listState,
            )
        }
    }
}
