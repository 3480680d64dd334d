package com.tormetor.android.stocks.domain.model.search

/**
 * Holds all items, a separate set of items under a price, and the tags.
 */
data class AutoInvestSearchResults(
  val investmentItems: InvestmentItems,
  val investmentItemsUnderPrice: InvestmentItems,
  val tags: List<Tag>
)
