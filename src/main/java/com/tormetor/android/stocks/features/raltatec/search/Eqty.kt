/*
 * Holds the stock category page of the savings plan search as an immutable value: chosen tags,
 * selectable tags and section items, plus the stock security type and title resource. Shared
 * search code swaps these lists through copyWith without knowing the concrete class.
 */
package com.tormetor.android.stocks.features.raltatec.search

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.search.Tag
import search2.SelectableTag
import com.tormetor.android.stocks.common.domain.model.security.SecurityType

data class EquityCategory(
    private val selectedTags: List<Tag> = emptyList(),
    private val tags: List<SelectableTag> = emptyList(),
    private val sections: List<SavingsPlanSearchItem> = emptyList(),
) : SecuritySearchResult() {
    override fun getSecurityType(): SecurityType = SecurityType.EQTY

    override fun getTitleRes(): Int = R.string.auto_invest_search_category_stocks

    /**
     * Items are the chosen tags, not the selectable ones, which getFavorites returns.
     */
    override fun getItems(): List<Tag> = selectedTags

    override fun getFavorites(): List<SelectableTag> = tags

    override fun getHeaders(): List<SavingsPlanSearchItem> = sections

    /**
     * A null argument keeps the current list and any other list replaces it whole, so emptyList()
     * clears it; for example, copyWith(listOf(t), null, null) changes only selectedTags.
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
