/*
 * Captures the glossary terms, a selection callback, a ModalBottomSheetState, a suggest callback
 * and a loading flag, then draws TermsList with them when invoked. Its first argument is a
 * PaddingValues.
 */
package com.tormetor.android.stocks.features.all.glossary.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.contentful.data.ContentfulGlossaryTerm

@Suppress("ClassName")
@OptIn(ExperimentalMaterialApi::class)
private class GlossaryMainContentListLambda(
    private val terms: List<ContentfulGlossaryTerm>,
    private val onTermSelected: (ContentfulGlossaryTerm) -> Unit,
    private val bottomSheetState: ModalBottomSheetState,
    private val onSuggestClick: () -> Unit,
    private val loading: Boolean,
): Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(
        it: PaddingValues,
        restartableComposer: Composer,
        itemComposed: Int,
    ) {
        // The list is fixed at full width here, unlike TermsListRestartLambda where the creator
        // picks the modifier. onSuggestClick is handed on under TermsList's parameter name
        // onSuggestTermClick.
        TermsList(
            modifier = Modifier.fillMaxWidth(1f),
            terms = terms,
            onTermSelected = onTermSelected,
            bottomSheetState = bottomSheetState,
            onSuggestTermClick = onSuggestClick,
            loading = loading,
        )
    }
}
