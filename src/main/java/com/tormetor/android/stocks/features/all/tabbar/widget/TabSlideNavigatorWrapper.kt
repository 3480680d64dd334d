package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.transitions.SlideTransition
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Hosts [screen] in the tab's own Navigator. The view model is the activity's, whose selections
 * the tab bar posts.
 */
@Composable
fun TabSlideNavigator(
    tab: TabBar,
    screen: Screen,
    viewModel: TabBarViewModel = viewModel(LocalContext.current as ComponentActivity),
) {
    Navigator(screen) { navigator ->
        // React to every tab selection event coming from the view model
        LaunchedEffect(navigator) {
            // collectLatest cancels a handler that is still running when a newer selection
            // arrives. The effect restarts collection whenever the navigator instance changes.
            viewModel.tabSelectionFlow.collectLatest {
                navigator.popUntilRoot()
            }
        }
        SlideTransition(navigator)
    }
}
