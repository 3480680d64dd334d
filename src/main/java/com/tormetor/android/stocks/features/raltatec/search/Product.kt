/*
 * A list item wrapping one investment item with a flag for whether it is selected, keyed by its
 * ISIN.
 */
package com.tormetor.android.stocks.features.raltatec.search

import com.tormetor.android.stocks.common.domain.model.raltatec.InvestmentItem

data class Product(
    val item: InvestmentItem,
    val selected: Boolean,
) : SavingsPlanSearchItem(), SavingsPlanSearchListCallbacks {
    override val id = item.isin
}
