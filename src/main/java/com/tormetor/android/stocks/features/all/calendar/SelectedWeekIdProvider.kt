package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixWeek

// Creates a state which will hold current week
private class SelectedWeekIdProvider(
    private val weeks: List<SelraLixWeek>
) : () -> MutableState<String?> {
    override fun invoke(): MutableState<String?> {

        // Initially select
        // the current week
        val initialWeek = weeks.firstOrNull { week ->
            week.thisWeek
        }

        // Null when no week has thisWeek set; if several do, the first one wins.
        return mutableStateOf(
            value = initialWeek?.id
        )
    }
}
