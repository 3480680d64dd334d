/*
 * Loads securities for the given IDs by wrapping them in a `CollectionRequestBody`, calling
 * `MarketQueryService.getSecuritiesList`, and returning the response's `securities` list.
 */
package com.tormetor.android.stocks.features.all.search.hero.securities

import app.collection.model.CollectionRequestBody
import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService
import com.tormetor.android.stocks.common.domain.model.security.Security

class HeroSecuritiesListUseCase(val marketQueryService: MarketQueryService) : SecurityHeroMarker {

    suspend fun getCollection(ids: List<String>): List<Security> {
        val body = CollectionRequestBody(ids)
        return marketQueryService.getSecuritiesList(body).securities
    }
}
