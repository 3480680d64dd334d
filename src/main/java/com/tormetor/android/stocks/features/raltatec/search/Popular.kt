/*
 * Holds the popular category page of the savings plan search. Unlike the security categories, it
 * extends PlanSearchResult and carries cached search results and an optional styled description
 * beside the chosen tags, selectable tags and section items.
 */
package com.tormetor.android.stocks.features.raltatec.search

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.search.Tag
import search2.SelectableTag
import search2.SavingsPlanSearchResults
import androidx.compose.ui.text.AnnotatedString

data class PopularCategory(
    private val selectedTags: List<Tag> = emptyList(),
    private val tags: List<SelectableTag> = emptyList(),
    private val sections: List<SavingsPlanSearchItem> = emptyList(),
    private val cachedSearchResults: SavingsPlanSearchResults? = null,
    val richDescription: AnnotatedString? = null,
) : PlanSearchResult() {
    /**
     * This returns the results given at construction. copyWith never touches them, so every copy
     * keeps the same cache.
     */
    override fun getCachedSearchResults(): SavingsPlanSearchResults? = cachedSearchResults

    override fun getTitleRes(): Int = R.string.auto_invest_search_category_popular

    override fun getItems(): List<Tag> = selectedTags

    override fun getFavorites(): List<SelectableTag> = tags

    override fun getHeaders(): List<SavingsPlanSearchItem> = sections

    /**
     * Only the three lists can change here. cachedSearchResults and richDescription pass through
     * copy unchanged, and a null argument keeps its list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun copyWith(
        items: List<*>?,
        headers: List<*>?,
        favorites: List<*>?,
    ): SavingsPlanSearchResult = copy(
        selectedTags = items as List<Tag>? ?: this.selectedTags,
        sections = headers as List<SavingsPlanSearchItem>? ?: this.sections,
        tags = favorites as List<SelectableTag>? ?: this.tags,
    )
}
