package com.tormetor.android.stocks.features.raltatec.search

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.security.SecurityType

data class Etf(
    override val items: List<SavingsPlanSearchItem>,
    override val tags: List<SavingsPlanSearchItem>,
    override val selectedTags: List<String>,
) : SecuritySearchResult() {
    /**
     * securityType and titleRes are fixed per subclass and excluded from equals() and copy().
     */
    override val securityType: SecurityType = SecurityType.ETF
    override val titleRes: Int = R.string.auto_invest_search_category_etfs

    /**
     * Null arguments fall back to the existing items, tags and selectedTags.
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
