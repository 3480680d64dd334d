/*
 * Captures everything GlossaryMainContent needs and redraws it with those values on each invoke.
 * Every field is a val, so each instance always replays the same sheet state, terms, callbacks and
 * visibility.
 */
package com.tormetor.android.stocks.features.all.glossary.settings

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.contentful.data.ContentfulGlossaryTerm

@Suppress("ClassName")
@OptIn(ExperimentalMaterialApi::class)
private class GlossaryMainContentRestartLambda(
    private val bottomSheetState: ModalBottomSheetState,
    private val terms: List<ContentfulGlossaryTerm>,
    private val onTermSelected: (ContentfulGlossaryTerm) -> Unit,
    private val onSuggestClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val visible: Boolean,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        restartableComposer: Composer,
        itemComposed: Int,
    ) {
        // bottomSheetState is passed under the name sheetState; the other five values keep their
        // names.
        GlossaryMainContent(
            sheetState = bottomSheetState,
            terms = terms,
            onTermSelected = onTermSelected,
            onSuggestClick = onSuggestClick,
            onBackClick = onBackClick,
            visible = visible,
        )
    }
}
