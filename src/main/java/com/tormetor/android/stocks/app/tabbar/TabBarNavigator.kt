/*
 * Maps AppNavigator's tab-level destinations onto TabBarActivity.onTabSelected, so navigation
 * requests switch tabs inside the host activity instead of opening new screens.
 */
package com.tormetor.android.stocks.app.tabbar

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.portfolio.tabs.PortfolioTab
import navigation.AppNavigator
import navigation.NavigatorDependencies

class TabBarNavigator(private val activity: TabBarActivity, navigatorDependencies: NavigatorDependencies) : AppNavigator(activity, navigatorDependencies) {

    override fun showDiscovery() {
        activity.onTabSelected(R.id.tab_bar_discover, null)
    }

    override fun showFollowing() {
        // Following maps onto the watchlist tab.
        activity.onTabSelected(R.id.tab_bar_watchlist,null)
    }

    override fun showNews() {
        activity.onTabSelected(R.id.tab_bar_news,null)
    }

    override fun showPortfolio(portfolioTab: PortfolioTab) {
        // Only portfolio forwards a sub-tab.
        activity.onTabSelected(R.id.tab_bar_portfolio, portfolioTab)
    }
}
