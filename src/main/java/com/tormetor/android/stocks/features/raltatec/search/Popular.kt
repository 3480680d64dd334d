package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.ui.text.f_2
import com.tormetor.android.stocks.R
import search2.SavingsPlanSearchResults

/**
 * equals() also compares cachedSearchResults and richDescription, so pages with equal items but
 * different caches are unequal.
 */
data class Popular(
    override val items: List<SavingsPlanSearchItem>,
    override val tags: List<SavingsPlanSearchItem>,
    override val selectedTags: List<String>,
    override val cachedSearchResults: SavingsPlanSearchResults?,
    val richDescription: f_2?,
) : PlanSearchResult() {
    override val titleRes: Int = R.string.auto_invest_search_category_popular

    // Cached results and description are carried over unchanged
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
