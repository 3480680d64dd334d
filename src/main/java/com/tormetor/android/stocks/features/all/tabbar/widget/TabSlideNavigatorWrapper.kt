package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel
import com.tormetor.android.stocks.navigation.voyager.NavigatorTransition
import kotlinx.coroutines.flow.collectLatest

@Composable
fun Screen.TabSlideNavigator(navScreen: Screen, viewModel: TabBarViewModel) {
    Navigator(navScreen) { navigator ->
        // React to every tab selection event coming from the view model
        LaunchedEffect(navigator) {
            // collectLatest cancels a handler that is still running when a newer selection
            // arrives. The effect restarts collection whenever the navigator instance changes.
            viewModel.tabSelectionFlow.collectLatest {
                navigator.f()
            }
        }

        NavigatorTransition(navigator = navigator)
    }
}
