/*
 * Fetches suggested tags and search results from MarketQueryService.
 */
package com.tormetor.android.stocks.features.all.search.results.usecase

import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService

class SearchResultsUseCase(val service: MarketQueryService) : FollowStockListener {

	suspend fun loadSuggestedTags(): List<Tag> {
		// The random id falls in 10..50 inclusive, and the price tag is shuffled in with the
		// service's tags.
		val randomId = (10..50).random()
		val priceTag = Tag("price_query", "", randomId.toString())
		val tags = service.getSuggestedTags()
		return (listOf(priceTag) + tags).toMutableList().also { it.shuffle() }
	}

	/**
	 * With no tags, dataSource is sent alone and may be null. Otherwise dataSource, when present,
	 * comes before the tag ids, all joined by commas, as in "d,a,b".
	 */
	suspend fun loadSearchResults(query: String, tags: List<Tag>?, dataSource: String?) =
		service.search(
			query,
			if (tags.isNullOrEmpty()) dataSource
			else tags.map { it.id }.let { ids -> (if (dataSource != null) listOf(dataSource) + ids else ids).joinToString(",") },
		)
}
