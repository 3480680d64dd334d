/*
 * Provides the suggestion tags through a lambda that reads the state on each call, returning the
 * list at that moment.
 */
package com.tormetor.android.stocks.features.all.search.results

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.tormetor.android.stocks.common.domain.model.search.Tag

@Suppress("ComposableNaming")
@Composable
internal fun SuggestionsProvider(state: State<SearchResultsState>): () -> List<Tag> =
    { state.value.suggestions }
