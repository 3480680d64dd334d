/*
 * Renders one calendar tab for a given selected state. It wraps a CalendarTabLabelContent, built
 * from label, style and dirty, as the text content through g8_2.c. It then passes that content,
 * both colors, onClick and selected to l4_2.a.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.material.l4_2
import androidx.compose.material.w0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import com.google.android.gms.internal.mlkit_vision_common.g8_2
import kotlin.Unit

internal class CalendarTabContent(
    private val onClick: () -> Unit,
    private val dirty: Int,
    private val label: String,
    private val style: TextStyle,
) : (Boolean, Composer, Int) -> Unit {
    override fun invoke(selected: Boolean, composer: Composer, flags: Int) {
        var changed = flags
        // When the caller left the selected bits unset, the composer is asked whether selected
        // differs from the last pass. The answer is recorded as 4 for changed or 2 for unchanged.
        if ((changed and 0xE) == 0) {
            changed = changed or (if (composer.changed(selected)) 4 else 2)
        }
        // The body is skipped only when those bits say selected is unchanged and the composer
        // allows skipping.
        if ((changed and 0x5B) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val text = g8_2.c(composer, 1020271244, CalendarTabLabelContent(label, style, dirty))
        // Selected and unselected tabs both use the current content color
        val selectedColor = composer.consume(w0_2.a).a
        val unselectedColor = composer.consume(w0_2.a).a
        // The first argument merges the selected bits with bits of dirty shifted right by 3. For a
        // dirty value of 0x80, the shift adds 0x10.
        l4_2.a(
            (changed and 0xE) or 0x6000 or ((dirty shr 3) and 0x70),
            108,
            selectedColor,
            unselectedColor,
            null,
            composer,
            null,
            onClick,
            text,
            null,
            selected,
            false,
        )
    }
}
