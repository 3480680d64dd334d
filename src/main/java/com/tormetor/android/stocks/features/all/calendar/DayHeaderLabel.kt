/*
 * Renders a day header label as bold Text, padded through a.n with the side margin and tiny margin
 * dimensions. The text color depends on isToday: today's label uses the g() color of LocalColors,
 * and other days use s_2.g. The body is skipped when the flags report no change and the composer
 * allows skipping.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.activity.s_2
import androidx.compose.foundation.layout.a
import androidx.compose.material.Text
import androidx.compose.material.LocalColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import kotlin.Unit

internal class DayHeaderLabel(
    private val isToday: Boolean,
    private val label: String,
    private val dirty: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val headerStyle = boldTextStyle(16, 0, 0L, 6)
        val textPadding = s_2.h(R.dimen.margin_tiny, composer)
        val modifier = a.n(
            Modifier,
            s_2.h(R.dimen.side_margin, composer),
            textPadding
        )
        // The conditional LocalColors read sits in its own replaceable group, so the composition
        // stays consistent when isToday flips between passes.
        composer.startReplaceableGroup(739896079)
        val labelColor =
            if (isToday) composer.consume(LocalColors).g() else androidx.compose.ui.graphics.s_2.g
        composer.endReplaceableGroup()
        // dirty and 0xE forwards only the lowest parameter bits of dirty as Text's changed flags.
        Text(
            label,
            modifier,
            labelColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            headerStyle,
            composer,
            dirty and 0xE,
            0,
            65528,
        )
    }
}
