/*
 * Fills a column-scoped slot with the detail view for the selected glossary term.
 */
package com.tormetor.android.stocks.features.all.glossary.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.contentful.data.ContentfulGlossaryTerm
import androidx.compose.foundation.layout.Spacer

@Suppress("ClassName")
private class SettingsGlossaryTermDetailLambda(
    private val selectedTerm: ContentfulGlossaryTerm?,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(
        sheet: ColumnScope,
        restartableComposer: Composer,
        itemComposed: Int,
    ) {
        // When no term is selected, nothing is emitted. Otherwise the column stacks a Spacer sized
        // to the status bar inset first, so GlossaryTermCard sits below that inset.
        selectedTerm?.let {
            Spacer(Modifier.statusBarsPadding())
            GlossaryTermCard(term = it)
        }
    }
}
