/*
 * Draws the sample footer from GlossaryPreviewData inside its own restart group. The body is
 * skipped only when the updated flags are zero and the composer is skipping.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class GlossaryPageListFooterPreviewContent(
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        val updatedChanged = updateChangedFlags(this.changed or 0b1)
        composer.startRestartGroup(-1599987197)
        if (updatedChanged == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Footer(
                footer = GlossaryPreviewData.footerPreview,
                composer = composer,
                changed = 0,
            )
        }
        // Lets the preview restart itself on recomposition
        composer.endRestartGroup()?.updateScope(GlossaryPageListFooterPreviewContent(updatedChanged))
    }
}
