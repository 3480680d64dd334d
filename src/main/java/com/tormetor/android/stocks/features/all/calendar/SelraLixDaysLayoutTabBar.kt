/*
 * Wraps a tab bar composable as lazy-list item content and calls it with bits taken from the
 * stored dirty flags. The call is skipped when the flags show no change and the composer allows
 * skipping.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.Unit

internal class SelraLixDaysLayoutTabBar(
    private val tabBar: (Composer, Int) -> Unit,
    private val dirty: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, flags: Int) {
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // A dirty value of 0xC00 shifts right by 9 to 6, and the 0xE mask keeps 6 as the tab bar's
        // flags.
        tabBar(composer, dirty shr 9 and 0xE)
    }
}
