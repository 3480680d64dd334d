/*
 * Fetches a page of newly added securities from the market query service, passes their stocks to
 * the quote subscription, then returns the response to the caller.
 */
package com.tormetor.android.stocks.features.all.search.recent

import app.quote.QuoteSubscription
import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService
import search2.RecentlyAddedResponse

class RecentlyAddedUseCase(
    val marketQueryService: MarketQueryService,
    val recentlyAddedStore: QuoteSubscription
) : RecentSearchesListener {

    private val subscriptionDisposables: MutableList<Any> = mutableListOf()

    suspend fun getRecentlyAdded(
        selectedFilters: List<String>?,
        pageSize: Int?,
        page: Int?
    ): RecentlyAddedResponse {
        // A null filter list is sent as an empty list, while page and pageSize pass through as
        // given, null included.
        val securities = marketQueryService.getNewlyAddedSecurities(selectedFilters.orEmpty(), page, pageSize)
        val stocks = securities.stocks.toMutableList()

        // The store receives a mutable copy of the stocks list rather than the response's own
        // list.
        recentlyAddedStore.setSecurities(stocks)
        return securities
    }
}
