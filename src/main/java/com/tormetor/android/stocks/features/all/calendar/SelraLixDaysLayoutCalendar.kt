/*
 * Wraps a calendar composable as lazy-list item content and calls it with bits taken from the
 * stored dirty flags. The LazyItemScope receiver is not used, and the call is skipped when the
 * flags show no change and the composer allows skipping.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.Unit

internal class SelraLixDaysLayoutCalendar(
    private val calendar: (Composer, Int) -> Unit,
    private val dirty: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(stickyHeader: LazyItemScope, composer: Composer, flags: Int) {
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Bits from 12 upward of dirty become the calendar's flags. For example, 0x6000 shifts to
        // 6, and the 0xE mask keeps 6.
        calendar(composer, dirty shr 12 and 0xE)
    }
}
