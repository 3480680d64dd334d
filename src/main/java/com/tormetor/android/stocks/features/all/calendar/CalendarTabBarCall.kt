/*
 * Captures the arguments of one CalendarTabBar call and replays that call on whatever composer it
 * is later invoked with.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.runtime.Composer
import composeutil.ComposeUtil
import kotlin.Unit

internal class CalendarTabBarCall(
    private val selectedTab: CalendarTabs,
    private val onTabChange: (CalendarTabs) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored. The saved changed value is forwarded with its lowest bit
        // set, which in Compose's flag scheme forces the replayed call to run.
        CalendarTabBar(selectedTab, onTabChange, composer, ComposeUtil.updateChangedFlags(changed or 1))
    }
}
