/*
 * Wraps the loading flag in a lambda that reads the state when called, not when composed.
 */
package com.tormetor.android.stocks.features.all.search.results

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
@Suppress("ComposableNaming")
internal fun LoadingProvider(
    state: State<SearchResultsState>
): () -> Boolean = { state.value.loading }
