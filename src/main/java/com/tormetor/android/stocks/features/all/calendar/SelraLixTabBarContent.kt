/*
 * Renders the calendar tab bar from the shared selectedTab state. A tap writes the chosen tab into
 * that state first and then reports it through onTabChangeEvent.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class SelraLixTabBarContent(
    private val selectedTab: MutableState<CalendarTabs>,
    private val onTabChangeEvent: (CalendarTabs) -> Unit
) {

    @Composable
    operator fun invoke() {
        val tab = selectedTab.value

        // The click lambda is remembered per state and callback, so recompositions reuse the same
        // instance.
        CalendarTabBar(
            availableTab = tab,
            onTabSelected = remember(selectedTab, onTabChangeEvent) { { tab: CalendarTabs ->
                selectedTab.value = tab
                onTabChangeEvent(tab)
            } }
        )
    }
}
