/*
 * Holds a selected term, which may be null, along with the items and the press callback, and draws
 * GlossaryPage with them when invoked.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryItem
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryTerm

internal class GlossaryPageContent(
    private val termSelected: GlossaryTerm?,
    private val glossaryItems: List<GlossaryItem>,
    private val onTermPress: (GlossaryTerm) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        GlossaryPage(
            termSelected = termSelected,
            glossaryItems = glossaryItems,
            onTermPress = onTermPress,
            composer = composer,
            changed = updateChangedFlags(this.changed or 0b1),
        )
    }
}
