package com.tormetor.android.stocks.domain.model.search

/**
 * securitiesUnderPrice uses the same EQTY/ETF split as securities.
 */
data class SearchResults(
  val securities: Securities,
  val securitiesUnderPrice: Securities,
  val tags: List<Tag>
)
