package com.tormetor.android.stocks.navigation.voyager

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.transitions.SlideTransition

/**
 * By default each screen renders through its own Content().
 */
@Composable
public fun NavigatorTransition(
    navigator: Navigator,
    content: @Composable AnimatedVisibilityScope.(Screen) -> Unit = { it.Content() },
) {
  // Only navigator and content are supplied; the other arguments keep their defaults.
  SlideTransition(navigator, content = content)
}

@Composable
public fun SlideNavigator(navScreen: Screen) {
  // The transition keeps its own default content rather than the NavigatorTransition default.
  Navigator(navScreen) { navigator ->
    SlideTransition(navigator)
  }
}
