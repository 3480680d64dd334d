/*
 * Builds the calendar header for the selected week from an ordered list of weeks. The previous
 * arrow is disabled at the first entry and the next arrow at the last. Both labels are resolved
 * through the local Context. Arrow taps step through the list with an offset of -1 or +1, passing
 * the change callback and selectedWeekId along.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixWeek

internal class SelraLixHeaderContent(
    private val headerTransition: Transition<Boolean>,
    private val weeks: List<SelraLixWeek>,
    private val selectedWeek: State<SelraLixWeek>,
    private val onWeekChangeEvent: (SelraLixWeek) -> Unit,
    private val selectedWeekId: MutableState<String>
) {

    /**
     * weeks must not be empty, because first() and last() throw on an empty list.
     */
    @Composable
    operator fun invoke() = CalendarHeader(
        headerTransition = headerTransition,
        isPreviousWeekAvailable = selectedWeek.currentWeek() != weeks.first(),
        isNextWeekAvailable = selectedWeek.currentWeek() != weeks.last(),
        selectedWeekDateRangeLabel = LocalContext.current.unbox(selectedWeek.currentWeek().dateRangeLabel),
        selectedWeekAlternativeLabel = LocalContext.current.unbox(selectedWeek.currentWeek().weekLabel),
        onPreviousWeekSelected = { weeks.selectAdjacentWeek(onWeekChangeEvent, selectedWeek, selectedWeekId, -1) },
        onNextWeekSelected = { weeks.selectAdjacentWeek(onWeekChangeEvent, selectedWeek, selectedWeekId, +1) }
    )
}
