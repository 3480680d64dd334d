package com.tormetor.android.stocks.features.raltatec.search

import search2.SavingsPlanSearchResults

data class SavingsPlanSearchState(
    val loading: Boolean,
    val pages: List<SavingsPlanSearchResult>,
    val query: String?,
    val selectedProducts: List<Product>,
    val searchResults: SavingsPlanSearchResults?,
    val maxItemsReached: Boolean,
) {
    /**
     * Set at construction, so each copy() recomputes it from its own selectedProducts.
     */
    val hasSelectedProducts: Boolean = selectedProducts.isNotEmpty()

    /** Selecting hands the chosen assets back once there is at least one. */
    val isSelectEnabled: Boolean get() = hasSelectedProducts
}
