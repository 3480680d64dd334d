/*
 * Draws label as the content of a row, such as a TextButton, using the style returned by
 * boldTextStyle and a color from LocalColors. It is skipped when the masked changed bits equal 16
 * and the composer allows skipping.
 */
package com.tormetor.android.stocks.ui.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.LocalColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

internal class ExpandedToolbarTextLambda(private val label: String, private val dirty: Int) :
    Function3<RowScope, Composer, Int, Unit> {
    override operator fun invoke(
        `$this$TextButton`: RowScope,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        if ((`$changed` and 0x51) == 16 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
            return
        }
        // The style and color are obtained again on every run that is not skipped.
        val style: TextStyle = boldTextStyle(16, 0, 0L, 6)
        val color: Long = `$composer`.consume(LocalColors).g()
        // Text's first flag word is dirty shifted right 3 and masked with 0xe, so dirty = 0x70
        // gives 0xE. The style is the only optional parameter set beyond label and color.
        Text(
            label,
            null,
            color,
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
            `$composer`,
            (dirty shr 3) and 0xe,
            0,
            65530
        )
    }
}
