/*
 * Declares the watchlist tab's label, its selected and unselected icons, and its screen content.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.watchlist.WatchlistScreen

class WatchlistTab : TabBar(1) {

    override val labelRes: Int = R.string.vertical_following_title
    override val selectedRes: Int = R.drawable.ic_tab_watchlist_selected
    override val unselectedRes: Int = R.drawable.ic_tab_watchlist

    @Composable
    override fun Content() {
        // Hosts a new WatchlistScreen in a slide navigator tied to this tab.
        TabSlideNavigator(this, WatchlistScreen())
    }
}
