/*
 * Converts each emitted asset list into UI models through the view model's presenter and forwards
 * the result downstream.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import kotlinx.coroutines.flow.FlowCollector

class StocksListCollector(
    private val collector: FlowCollector<List<StocksAssetUiModel>>,
    private val viewModel: StocksBrowserViewModel
) : FlowCollector<List<Asset>> {
    override suspend fun emit(value: List<Asset>) {
        collector.emit(
            with(viewModel) { presenter.toAssetItems(stocks = value) }
        )
    }
}
