/*
 * Renders one day's heading as lazy list item content: an optional tiny gap, then the day's
 * header, then a regular gap.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixDay

/**
 * It can be passed directly as item content because it implements the LazyItemScope composable
 * function type; an index of zero marks the first day.
 */
private class CalendarDayItem(
    private val index: Int,
    private val day: SelraLixDay
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun LazyItemScope.invoke() {

        // Spacing above every day
        // except the first one
        if (index != 0) {
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.margin_tiny))
            )
        }

        DayHeader(
            dateLabel = day.dateLabel,
            isToday = day.isToday
        )

        // Leaves a regular gap below the header, so the item always ends with spacing.
        Spacer(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.margin_regular))
        )
    }

}
