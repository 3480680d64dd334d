/*
 * Supplies the day list for the calendar as a no-argument function. Each call reads the selected
 * tab and returns either the ex-dividend days or the earnings days of the current week.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixDay
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixWeek

internal class SelraLixDaysProvider(
    private val selectedTab: MutableState<CalendarTabs>,
    private val selectedWeek: State<SelraLixWeek>
) : () -> List<SelraLixDay> {

    /**
     * The when has no else branch, so adding a CalendarTabs value requires a new branch here.
     */
    override fun invoke(): List<SelraLixDay> =
        when (selectedTab.value) {
            CalendarTabs.ExDividend -> selectedWeek.currentWeek().exDividendDays
            CalendarTabs.Earnings -> selectedWeek.currentWeek().earningsDays
        }
}
