/*
 * Declares the portfolio tab at index 0, the lowest of the shown tabs, with the portfolio screen
 * as the root of its navigator.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.portfolio.PortfolioScreen

class PortfolioTab : TabBar(0) {
    override val labelRes: Int = R.string.vertical_portfolio_title
    override val selectedRes: Int = R.drawable.ic_tab_portfolio_selected
    override val unselectedRes: Int = R.drawable.ic_tab_portfolio

    @Composable
    override fun Content() {
        TabSlideNavigator(this, PortfolioScreen())
    }
}
