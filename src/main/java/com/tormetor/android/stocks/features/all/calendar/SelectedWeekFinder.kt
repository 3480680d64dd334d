/*
 * Looks up the week for a shared mutable id state each time it is invoked, so later changes to the
 * id show up in the result.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.runtime.MutableState
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixWeek

// Finds the selected week,
// falling back to the first one
private class SelectedWeekFinder(
    private val weeks: List<SelraLixWeek>,
    private val selectedWeekId: MutableState<String?>
) : () -> SelraLixWeek {
    override fun invoke(): SelraLixWeek {
        // Throws when weeks is empty; a null or unmatched id falls back to the first week.
        return weeks.firstOrNull { week ->
            week.id == selectedWeekId.value
        } ?: weeks[0]
    }

}
