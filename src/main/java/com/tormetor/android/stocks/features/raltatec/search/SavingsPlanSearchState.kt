package com.tormetor.android.stocks.features.raltatec.search

import search2.SavingsPlanSearchResults

data class SavingsPlanSearchState(
    val loading: Boolean,
    val pages: List<HeadersPage>,
    val query: String?,
    val selectedProducts: List<IsinWithInstrumentType>,
    val searchResults: SavingsPlanSearchResults?,
    val maxItemsReached: Boolean,
) {
    /**
     * Set at construction, so each copy() recomputes it from its own selectedProducts.
     */
    val hasSelectedProducts: Boolean = selectedProducts.isNotEmpty()
}
