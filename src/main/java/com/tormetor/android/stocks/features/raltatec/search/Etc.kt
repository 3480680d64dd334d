package com.tormetor.android.stocks.features.raltatec.search

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.security.SecurityType

data class Etc(
    override val items: List<SavingsPlanSearchItem>,
    override val tags: List<SavingsPlanSearchItem>,
    override val selectedTags: List<String>,
) : SecuritySearchResult() {
    /**
     * Only this shown result overrides isCommodity to true. Eqty and Etf keep the inherited value.
     */
    override val isCommodity: Boolean = true
    override val securityType: SecurityType = SecurityType.ETC
    override val titleRes: Int = R.string.auto_invest_search_category_etcs

    /**
     * A null argument keeps the current list. An empty list is the only way to clear one.
     */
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
