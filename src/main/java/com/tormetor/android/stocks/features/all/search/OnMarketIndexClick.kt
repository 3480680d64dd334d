/*
 * Emits an OpenMarketIndex navigation event that carries only the tapped index's id.
 */
package com.tormetor.android.stocks.features.all.search

import model.MarketIndex

internal suspend fun DiscoverViewModel.onMarketIndexClick(marketIndex: MarketIndex) {
    _navigation.emit(OpenMarketIndex(marketIndex.id))
}
