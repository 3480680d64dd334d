/*
 * Stores a title and a press action and draws GlossaryTermItem with them when invoked. It uses the
 * stored flags with the lowest bit forced on and ignores the flags it is passed.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class GlossaryTermItemContent(
    private val title: String,
    private val onPress: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        GlossaryTermItem(
            title = title,
            onPress = onPress,
            composer = composer,
            changed = updateChangedFlags(this.changed or 0b1),
        )
    }
}
