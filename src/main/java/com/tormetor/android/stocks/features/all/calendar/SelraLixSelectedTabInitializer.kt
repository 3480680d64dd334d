/*
 * Creates a new tab-selection state on each call, starting on the ex-dividend tab.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SelraLixSelectedTabInitializer : () -> MutableState<CalendarTabs> {

    override fun invoke(): MutableState<CalendarTabs> = mutableStateOf(CalendarTabs.ExDividend)
}
