/*
 * Looks up the TabPosition at selectedTabIndex, turns it into a modifier with n4_2.c, and passes
 * that modifier, with the g() color of LocalColors, to n4_2.a.b.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.material.TabPosition
import androidx.compose.material.n4_2
import androidx.compose.material.LocalColors
import androidx.compose.runtime.Composer
import kotlin.Unit

internal class CalendarTabBarHighlight(
    private val selectedTabIndex: Int,
) : (List<TabPosition>, Composer, Int) -> Unit {
    override fun invoke(tabPositions: List<TabPosition>, composer: Composer, flags: Int) {
        // selectedTabIndex must be a valid index into tabPositions, or the list lookup throws
        // IndexOutOfBoundsException.
        val indicatorModifier = n4_2.c(tabPositions[selectedTabIndex])
        n4_2.a.b(
            0f,
            0,
            2,
            composer.consume(LocalColors).g(),
            composer,
            indicatorModifier,
        )
    }
}
