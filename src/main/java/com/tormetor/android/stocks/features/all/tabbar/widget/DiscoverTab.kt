/*
 * Tab registered at index 3 whose content shows DiscoverScreen through TabSlideNavigator and whose
 * label and icons come from resources.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.search.ui.DiscoverScreen

class DiscoverTab : TabBar(
    index = 3
) {
    @Composable
    override fun Content() {
        TabSlideNavigator(tab = this, screen = DiscoverScreen())
    }

    override val labelRes: Int
        get() = R.string.vertical_search_title

    /**
     * Icon drawn while this tab is selected; the next property supplies the unselected icon.
     */
    override val selectedRes: Int
        get() = R.drawable.ic_tab_discover_selected

    override val unselectedRes: Int
        get() = R.drawable.ic_tab_discover
}
