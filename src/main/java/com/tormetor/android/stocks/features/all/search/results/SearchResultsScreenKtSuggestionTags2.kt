/*
 * Captures the suggestion tags, the tag click callback and the modifier, and renders
 * SuggestionTags with exactly those values when invoked as a composable.
 */
package com.tormetor.android.stocks.features.all.search.results

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.model.search.Tag

internal class SearchResultsScreenKtSuggestionTags2(
    private val suggestions: List<Tag>,
    private val onTagClick: Function1<Tag, Unit>,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        SuggestionTags(suggestions, onTagClick, modifier)
    }
}
