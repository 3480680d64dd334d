/*
 * Wraps the SearchItems composable in a composable function object, so a prepared result list and
 * its handlers can be passed as one content lambda.
 */
package com.tormetor.android.stocks.features.all.search.results

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SearchItemsComposable(
    private val searchItems: List<SearchResultItem>,
    private val onProductClick: (SearchAsset) -> Unit,
    private val onFollowClick: (SearchAsset) -> Unit,
    private val onTagClick: (String) -> Unit,
    private val onRequestClick: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    /**
     * Each recomposition calls SearchItems with the list and callbacks captured at construction,
     * so showing a different list needs a new instance.
     */
    @Composable
    override fun invoke() {
        SearchItems(
            searchItems = searchItems,
            onProductClick = onProductClick,
            onFollowClick = onFollowClick,
            onTagClick = onTagClick,
            onRequestClick = onRequestClick,
            modifier = modifier,
        )
    }
}
