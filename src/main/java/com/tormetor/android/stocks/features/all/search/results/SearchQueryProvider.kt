/*
 * Supplies the current query through a lambda that reads the state on each call rather than at
 * composition.
 */
package com.tormetor.android.stocks.features.all.search.results

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Suppress("ComposableNaming")
@Composable
internal fun SearchQueryProvider(
    state: State<SearchResultsState>
): () -> String = { state.value.query }
