/*
 * Groups search results: investment items, those under a price, and their tags.
 */
package com.tormetor.android.stocks.domain.model.search

import com.tormetor.android.stocks.common.domain.model.search.Tag

data class AutoInvestSearchResults(
  val investmentItems: InvestmentItems,
  val investmentItemsUnderPrice: InvestmentItems,
  val tags: List<Tag>
)
