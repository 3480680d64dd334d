/*
 * Bundles tags with two Securities groupings, each holding its own two result lists.
 */
package com.tormetor.android.stocks.domain.model.search

import com.tormetor.android.stocks.common.domain.model.search.Tag

data class SearchResults(
  val securities: Securities,
  val securitiesUnderPrice: Securities,
  val tags: List<Tag>
)
