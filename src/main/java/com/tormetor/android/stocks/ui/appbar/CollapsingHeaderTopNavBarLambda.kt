/*
 * Draws TopNavBar for the HeaderState it is called with, using the captured start, collapsed and
 * expanded toolbars. It first adds 4 or 2 to the flags depending on whether headerState changed,
 * and skips when the bits under 0x5b read 18 and the composer allows it.
 */
package com.tormetor.android.stocks.ui.appbar

import androidx.compose.runtime.Composer

internal class CollapsingHeaderTopNavBarLambda(
    private val startToolbar: Function3<HeaderState, Composer, Int, Unit>?,
    private val collapsedToolbar: Function2<Composer, Int, Unit>,
    private val expandedToolbar: Function2<Composer, Int, Unit>,
    private val dirty: Int
) : Function3<HeaderState, Composer, Int, Unit> {
    override operator fun invoke(
        headerState: HeaderState,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        var changed = `$changed`
        if ((changed and 0xe) == 0) {
            changed = changed or (if (`$composer`.changed(headerState)) 4 else 2)
        }
        if ((changed and 0x5b) == 18 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
            return
        }
        // The toolbar flags come from a single dirty word, and headerState's flags are moved left
        // 9. For example, dirty = 0x1C00000 with changed = 4 gives 0xE or 0x800 = 0x80E.
        TopNavBar(
            startToolbar,
            collapsedToolbar,
            expandedToolbar,
            headerState,
            `$composer`,
            ((dirty shr 6) and 0x380) or ((dirty shr 21) and 0xe) or ((dirty shr 12) and 0x70) or
                ((changed shl 9) and 0x1c00)
        )
    }
}
