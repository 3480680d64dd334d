/*
 * Delegates market index loading to the view model from a coroutine scope, returning its Result
 * unchanged.
 */
package com.tormetor.android.stocks.features.all.search

import kotlinx.coroutines.CoroutineScope
import model.MarketIndex

/**
 * Loads the market indices.
 */
internal suspend fun CoroutineScope.loadDataMarketIndices(
    model: DiscoverViewModel,
): Result<List<MarketIndex>> {
    return model.loadMarketIndices()
}
