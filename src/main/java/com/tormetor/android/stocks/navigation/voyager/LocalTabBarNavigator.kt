package com.tormetor.android.stocks.navigation.voyager

import androidx.compose.runtime.staticCompositionLocalOf
import cafe.adriel.voyager.navigator.tab.TabNavigator

/** The tab bar's navigator, for screens nested inside a tab; null outside the tab bar. */
val LocalTabBarNavigator = staticCompositionLocalOf<TabNavigator?> { null }
