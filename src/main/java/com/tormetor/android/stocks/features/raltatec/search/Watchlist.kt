package com.tormetor.android.stocks.features.raltatec.search

import com.tormetor.android.stocks.R
import search2.SavingsPlanSearchResults

/**
 * equals() also compares cachedSearchResults, so equal items with different caches are still
 * unequal.
 */
data class Watchlist(
    override val items: List<SavingsPlanSearchItem>,
    override val tags: List<SavingsPlanSearchItem>,
    override val selectedTags: List<String>,
    override val cachedSearchResults: SavingsPlanSearchResults?,
) : PlanSearchResult() {
    override val titleRes: Int = R.string.auto_invest_search_category_watchlist

    // Cached results are carried over unchanged
    override fun copyWith(
        items: List<SavingsPlanSearchItem>?,
        tags: List<SavingsPlanSearchItem>?,
        selectedTags: List<String>?,
    ): SavingsPlanSearchResult = copy(
        items = items ?: this.items,
        tags = tags ?: this.tags,
        selectedTags = selectedTags ?: this.selectedTags,
    )
}
