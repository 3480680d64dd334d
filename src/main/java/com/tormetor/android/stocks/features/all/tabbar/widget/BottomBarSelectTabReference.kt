/*
 * Adapts TabBarViewModel.selectTab into a (TabBar) -> Unit that forwards each tab it receives.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel

private class BottomBarSelectTabReference(private val receiver: TabBarViewModel) :
    (TabBar) -> Unit {
    override fun invoke(p1: TabBar) {
        receiver.selectTab(p1)
    }
}
