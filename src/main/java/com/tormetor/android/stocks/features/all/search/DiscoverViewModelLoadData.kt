/*
 * Loads the discover screen's data in parallel inside one coroutine scope and updates the screen
 * state only after every load has finished. The configuration load starts first, and its deferred
 * result is passed to the results and hero-item loads. The movers and carousel loads share one
 * list, which is subscribed to afterwards.
 */
package com.tormetor.android.stocks.features.all.search

import com.tormetor.android.stocks.common.domain.model.security.Security
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun DiscoverViewModel.loadData() = coroutineScope {
    val configuration = async { loadDataConfiguration(this@loadData) }
    val subscribedCategoryIdList = mutableListOf<Security>()
    val results = listOf(
        async { loadDataResults(this@loadData, configuration) },
        async { loadDataMarketIndices(this@loadData) },
        async { loadDataGuideEntry(this@loadData) },
        async { loadDataHeroItems(this@loadData, configuration) },
        async { loadDataMovers(this@loadData, subscribedCategoryIdList) },
        async { loadDataCarouselLists(this@loadData, subscribedCategoryIdList) },
    ).awaitAll()
    // Set when any of the loads, the configuration included, failed
    _showEmptyState.value = (results + configuration.await()).any { it.isFailure }
    // This runs only after awaitAll, so the list holds whatever the movers and carousel loads left
    // in it.
    discoverySettings.subscribe(subscribedCategoryIdList)
    isFirstLoad = false
    _isLoading.value = false
}
