/*
 * Handles the create-account tap from the bottom bar. It first logs an analytics event chosen from
 * the view model's current user state. Then it writes the secondary tab selection into the view
 * model's tab LiveData.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import app.analytics.events.TabbarCreateAccountButtonPressed
import app.analytics.events.NavigationVerticalContinueRegistrationTapped
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel
import com.tormetor.android.stocks.features.all.tabbar.TabBarSelection
import app.ui.inputfilter.OnceValue

internal class BottomBarCreateAccountReference(private val receiver: TabBarViewModel) :
    () -> Unit {
    override fun invoke() {
        // Only the user states with ordinal 1 and 2 are reported to analytics
        when (receiver.userState.value.ordinal) {
            // Ordinal 1 logs the tab bar button event and ordinal 2 logs the continue-registration
            // event.
            1 -> receiver.analyticsManager.setScreenListener((TabbarCreateAccountButtonPressed()))
            2 -> receiver.analyticsManager.setScreenListener(
                (NavigationVerticalContinueRegistrationTapped())
            )
            else -> Unit
        }
        // This runs after the analytics branch, so the selection is set for every user state,
        // including those that log nothing.
        receiver.tabLiveData.value = OnceValue(TabBarSelection.secondary)
    }
}
