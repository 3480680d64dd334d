/*
 * Packages the results screen into a parameterless composable lambda that binds the state and all
 * seven callbacks, so a host can render it without handling them itself.
 */
package com.tormetor.android.stocks.features.all.search.results

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.tormetor.android.stocks.common.domain.model.search.Tag

/**
 * Each argument is passed through by name unchanged; the State object itself, not its value, is
 * handed on, so SearchResultsScreen reads it when it composes.
 */
@Composable
@Suppress("ComposableNaming", "ComposableComposition", "ComposableCoroutineScope")
internal fun SearchResultsContentLambda(
    state: State<SearchResultsState>,
    onQueryChange: (String) -> Unit,
    clearQuery: () -> Unit,
    onTagClick: (Tag) -> Unit,
    onProductClick: (String) -> Unit,
    onFollowClick: (String) -> Unit,
    onRequestClick: () -> Unit,
    onBackClick: () -> Unit
): @Composable() (() -> Unit) =
    {
        SearchResultsScreen(
            state = state,
            onQueryChange = onQueryChange,
            clearQuery = clearQuery,
            onTagClick = onTagClick,
            onProductClick = onProductClick,
            onFollowClick = onFollowClick,
            onRequestClick = onRequestClick,
            onBackClick = onBackClick,
        )
    }
