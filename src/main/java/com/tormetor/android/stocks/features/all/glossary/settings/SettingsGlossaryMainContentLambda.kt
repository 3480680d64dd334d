/*
 * Forwards six captured values to GlossaryMainContent each time it is invoked, making the same
 * call as GlossaryMainContentRestartLambda. Every field is a val, so the drawn content changes
 * only when a new instance is built.
 */
package com.tormetor.android.stocks.features.all.glossary.settings

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.contentful.data.ContentfulGlossaryTerm

@Suppress("ClassName")
@OptIn(ExperimentalMaterialApi::class)
private class SettingsGlossaryMainContentLambda(
    private val bottomSheetState: ModalBottomSheetState,
    private val terms: List<ContentfulGlossaryTerm>,
    private val onTermSelected: (ContentfulGlossaryTerm) -> Unit,
    private val onSuggestClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val visible: Boolean,
): Function2<Composer, Int, Unit> {

    override fun invoke(restartableComposer: Composer, itemComposed: Int) {
        // bottomSheetState maps onto the sheetState parameter, and visible is passed through as
        // captured rather than being worked out here.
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
