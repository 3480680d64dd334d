/*
 * Redraws SettingsGlossary with a captured term list, an optional selected term, three callbacks
 * and a loading flag.
 */
package com.tormetor.android.stocks.features.all.glossary.settings

import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.contentful.data.ContentfulGlossaryTerm

@Suppress("ClassName")
private class SettingsGlossaryRestartLambda(
    private val terms: List<ContentfulGlossaryTerm>,
    private val selectedTerm: ContentfulGlossaryTerm?,
    private val onTermSelected: (ContentfulGlossaryTerm) -> Unit,
    private val onSuggestClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val loading: Boolean,
): Function2<Composer, Int, Unit> {

    override fun invoke(
        restartableComposer: Composer,
        itemComposed: Int,
    ) {
        // selectedTerm is nullable and is passed on unchanged, so SettingsGlossary receives null
        // whenever no term was held at construction.
        SettingsGlossary(
            terms = terms,
            selectedTerm = selectedTerm,
            onTermSelected = onTermSelected,
            onSuggestClick = onSuggestClick,
            onBackClick = onBackClick,
            loading = loading,
        )
    }
}
