/*
 * Composable block that draws the given footer through Footer when invoked with a composer.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryFooter

internal class FooterContent(
    private val footer: GlossaryFooter,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Only the stored flags are used, with the lowest bit forced on before updateChangedFlags;
        // the changed argument of invoke is ignored.
        Footer(footer, composer, updateChangedFlags(this.changed or 0b1))
    }
}
