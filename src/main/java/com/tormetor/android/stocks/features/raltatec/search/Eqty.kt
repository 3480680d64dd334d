package com.tormetor.android.stocks.features.raltatec.search

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.security.SecurityType

data class Eqty(
    override val items: List<SavingsPlanSearchItem>,
    override val tags: List<SavingsPlanSearchItem>,
    override val selectedTags: List<String>,
) : SecuritySearchResult() {
    /**
     * Declared in the body rather than the constructor, so equals() and copy() ignore these fixed
     * values.
     */
    override val securityType: SecurityType = SecurityType.EQTY
    override val titleRes: Int = R.string.auto_invest_search_category_stocks

    /**
     * A null argument keeps the current list. To clear one, pass an empty list, since null cannot
     * clear it.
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
