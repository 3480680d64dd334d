/*
 * Forwards the tab and modifier unchanged to NavBarExpandedTabTitle, adding nothing of its own.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun NavBarExpandedTabTitleContent(tab: TabBar, mod: Modifier) {
    NavBarExpandedTabTitle(tab, mod)
}
