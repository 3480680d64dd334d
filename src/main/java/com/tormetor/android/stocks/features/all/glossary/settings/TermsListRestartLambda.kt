/*
 * Holds every argument of TermsList, the modifier included, and redraws TermsList with them on
 * each invoke. Unlike GlossaryMainContentListLambda, which fixes the width, this class uses
 * whatever modifier its creator supplied.
 */
package com.tormetor.android.stocks.features.all.glossary.settings

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.contentful.data.ContentfulGlossaryTerm

@Suppress("ClassName")
@OptIn(ExperimentalMaterialApi::class)
private class TermsListRestartLambda(
    private val modifier: Modifier,
    private val terms: List<ContentfulGlossaryTerm>,
    private val onTermSelected: (ContentfulGlossaryTerm) -> Unit,
    private val bottomSheetState: ModalBottomSheetState,
    private val onSuggestTermClick: () -> Unit,
    private val loading: Boolean,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        restartableComposer: Composer,
        itemComposed: Int,
    ) {
        // All six values pass straight through under the same names, so changing any of them needs
        // a new instance.
        TermsList(
            modifier = modifier,
            terms = terms,
            onTermSelected = onTermSelected,
            bottomSheetState = bottomSheetState,
            onSuggestTermClick = onSuggestTermClick,
            loading = loading,
        )
    }
}
