/*
 * Click handler for one calendar tab that reports the CalendarTabs constant at the stored index to
 * the callback.
 */
package com.tormetor.android.stocks.features.all.calendar

import kotlin.Unit

internal class CalendarTabChangeHandler(
    private val onTabChange: (CalendarTabs) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // The index is resolved against CalendarTabs.values(), so it must be within that array's
        // size.
        onTabChange(CalendarTabs.values()[index])
    }
}
