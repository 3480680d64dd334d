/*
 * Renders a calendar tab's label as a Text with the given style and a modifier built by a.o from
 * the R.dimen.margin_medium dimension. The call is skipped when the flags report no change and the
 * composer allows skipping.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.activity.s_2
import androidx.compose.foundation.layout.a
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.tormetor.android.stocks.R
import kotlin.Unit

internal class CalendarTabLabelContent(
    private val label: String,
    private val style: TextStyle,
    private val dirty: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Only the lowest parameter bits of dirty are passed on as Text's changed flags. A dirty
        // value of 6 stays 6, and 0x16 becomes 6.
        Text(
            label,
            a.o(Modifier, 0f, s_2.h(R.dimen.margin_medium, composer), 1),
            0L,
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
            style,
            composer,
            dirty and 0xE,
            0,
            65532,
        )
    }
}
