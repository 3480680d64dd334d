package com.tormetor.android.stocks.navigation.voyager

import androidx.compose.animation.n_2
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.b_2
import cafe.adriel.voyager.navigator.d_2
import cafe.adriel.voyager.transitions.h_2

/**
 * By default each screen renders through its own Content().
 */
@Composable
public fun NavigatorTransition(
    navigator: b_2,
    content: @Composable n_2.(Screen) -> Unit = { it.Content() },
) {
  // Only navigator and content are supplied, and the other three arguments are null.
  h_2.b(navigator, null, null, null, content)
}

@Composable
public fun SlideNavigator(navScreen: Screen) {
  // Passes null as the content lambda rather than the NavigatorTransition default.
  d_2.b(navScreen, null, null, null) { navigator ->
    h_2.b(navigator, null, null, null, null)
  }
}
