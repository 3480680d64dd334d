/*
 * Builds the rows of a lazy list from a flat list of savings plan search items. Each item is
 * bracketed by two fixed rows, with content in between chosen by the item's type. Section,
 * selection and collapsible products get stable keys from helper functions. The collapsed state
 * map is read by section title to decide whether a collapsible section's products are shown.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * Captures everything the row content needs; dirty, enabled and id are only passed through to the
 * header, tags and description content.
 */
private class TabContentScreen1(
    private val searchItems: List<SavingsPlanSearchItem>,
    private val collapsedHeaders: SnapshotStateMap<String, Boolean>,
    private val onProductClick: (Any) -> Unit,
    private val onProductFollowClick: (Any) -> Unit,
    private val dirty: Int,
    private val enabled: Boolean,
    private val id: Int,
    private val onTagClick: (Any) -> Unit,
    private val onUrlClick: (Any) -> Unit,
) : Function1<LazyListScope, Unit> {
    /**
     * Emits rows in the order of searchItems, so list order follows input order.
     */
    override fun invoke(listScope: LazyListScope) {
        for (searchItem in searchItems) {
            // This leading row is added for every item, even one that matches no branch below.
            listScope.item(content = SavingsPlanSearchListComposables.searchListContentFirst)
            // The first matching check wins; an item of any other type adds nothing between the
            // two fixed rows.
            when {
                searchItem == EmptySearchItem -> listScope.item(content = SavingsPlanSearchListComposables.searchListContentSecond)
                searchItem is SelectionSection -> {
                    listScope.item { selectionHeaderContent(searchItem) }
                    // Products in a selection section are always shown enabled
                    listScope.items(
                        items = searchItem.items,
                        key = { product -> selectionProductKey(searchItem, product) },
                    ) { product ->
                        productRow(product, true, onProductClick, onProductFollowClick)
                    }
                }

                searchItem is Section -> {
                    // A section without a header still lists its items, just without a header row.
                    if (searchItem.header != null) {
                        // Unlike selection products, these header and product rows follow the
                        // enabled flag.
                        listScope.item { sectionHeaderContent(searchItem, enabled, dirty) }
                    }
                    listScope.items(
                        items = searchItem.items,
                        key = { product -> sectionProductKey(searchItem, product) },
                    ) { product ->
                        productRow(product, enabled, onProductClick, onProductFollowClick)
                    }
                }

                searchItem is Tags -> listScope.item { tagsContent(id, searchItem, enabled, onTagClick, dirty) }
                searchItem is WatchlistDisclaimer -> listScope.item { disclaimerContent(searchItem) }
                searchItem is PopularDescription -> listScope.item {
                    descriptionContent(searchItem, onUrlClick, dirty)
                }

                searchItem is CollapsableSection -> {
                    // The header is always emitted so the section can be expanded again while
                    // collapsed.
                    listScope.item { collapsableHeaderContent(collapsedHeaders, searchItem, enabled, dirty) }
                    // Products are only listed while the header is not collapsed
                    if (collapsedHeaders[searchItem.title] != true) {
                        // A title with no map entry reads as null, which counts as expanded.
                        listScope.items(
                            items = searchItem.products,
                            key = { product -> collapsableProductKey(searchItem, product) },
                        ) { product ->
                            productRow(product, enabled, onProductClick, onProductFollowClick)
                        }
                    }
                }
            }
            // Closes each item's group, so an input of n items yields at least 2n rows.
            listScope.item(content = SavingsPlanSearchListComposables.searchListContentThird)
        }
    }
}
