/*
 * Captures the arguments of one CalendarTab call and replays that call on the composer it is later
 * invoked with.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.runtime.Composer
import composeutil.ComposeUtil
import kotlin.Unit

internal class CalendarTabUpdateScope(
    private val label: String,
    private val isSelected: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored, and the saved changed value is forwarded with its lowest
        // bit set.
        CalendarTab(ComposeUtil.updateChangedFlags(changed or 1), composer, label, onClick, isSelected)
    }
}
