/*
 * Fetches all securities carrying the index's tag, passing null and false for the service's
 * remaining two arguments.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter

import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService
import com.tormetor.android.stocks.contentful.data.marketindices.DetailedMarketIndex
import search2.FilterTagResponse

suspend fun getTagAssets(
    marketQueryService: MarketQueryService,
    marketIndex: DetailedMarketIndex
): FilterTagResponse = marketQueryService.getSecuritiesByTag(marketIndex.tag, null, false)
