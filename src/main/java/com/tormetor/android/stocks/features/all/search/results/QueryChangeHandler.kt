/*
 * Turns the view model's onQueryChange into a (String) -> Unit callback that forwards each query
 * string.
 */
package com.tormetor.android.stocks.features.all.search.results

import androidx.compose.runtime.Composable

@Composable
@Suppress("ComposableNaming", "FunctionNaming")
internal fun QueryChangeHandler(viewModel: SearchResultsViewModel): (String) -> Unit =
    { viewModel.onQueryChange(query = it) }
