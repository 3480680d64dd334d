/*
 * Draws a full glossary page from the sample terms, with no term selected and a press callback
 * that does nothing, inside a restart group.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class GlossaryPageListPreviewContent(
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        val updatedChanged = updateChangedFlags(this.changed or 0b1)
        composer.startRestartGroup(-1839440376)
        // The body is skipped only when the updated flags are zero and the composer reports
        // skipping. Otherwise GlossaryPage runs with fixed flags.
        if (updatedChanged == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            GlossaryPage(
                termSelected = null,
                glossaryItems = GlossaryPreviewData.sampleTerms,
                onTermPress = TermPreviewClickAction,
                composer = composer,
                changed = 454,
            )
        }
        // Lets the preview restart itself on recomposition
        composer.endRestartGroup()?.updateScope(GlossaryPageListPreviewContent(updatedChanged))
    }
}
