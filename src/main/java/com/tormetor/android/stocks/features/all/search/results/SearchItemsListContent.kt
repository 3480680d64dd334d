/*
 * Fills a LazyListScope from a list of search results, adding rows in list order. The kind of each
 * result picks its rows: an empty marker adds one Empty row, a section adds a header row and then
 * one row per asset, and a tags item adds one Tags row.
 */
package com.tormetor.android.stocks.features.all.search.results

import com.tormetor.android.stocks.common.domain.model.search.Tag
import androidx.compose.foundation.lazy.LazyListScope
import com.tormetor.android.stocks.ui.compose.resolve

internal class SearchItemsListContent(
    private val searchItems: List<SearchResultItem>,
    private val onRequestClick: () -> Unit,
    private val onProductClick: (SearchAsset) -> Unit,
    private val onFollowClick: (SearchAsset) -> Unit,
    private val onTagClick: (Tag) -> Unit,
) : (LazyListScope) -> Unit {

    override operator fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.apply {
            for (search in searchItems) {
                when (search) {
                    is EmptySearchResult -> item {
                        Empty(onRequestProduct = onRequestClick)
                    }
                    is SearchSection -> {
                        // Section title is resolved to a string before it is shown as header
                        item { Header(text = search.text.resolve()) }
                        val products = search.assets
                        // Rows are addressed by position in the section's assets. A section with 3
                        // assets adds 3 product rows after its header, and an empty asset list
                        // adds none.
                        items(products.size) { i ->
                            Product(
                                asset = products[i],
                                onProductClick = onProductClick,
                                onFollowClick = onFollowClick,
                            )
                        }
                    }
                    is SearchSectionsItem -> item { Tags(list = search.tags, onTagClick = onTagClick) }
                }
            }
        }
    }
}
