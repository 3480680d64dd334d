/*
 * Wraps each stock state in a market event and forwards it to the portfolio event collector, one
 * event per emission.
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.features.all.common.stock.StockState
import kotlinx.coroutines.flow.FlowCollector

class StockFlowCollector(
    val upstream: FlowCollector<PortfolioPlaceholder>
) : FlowCollector<StockState> {

    override suspend fun emit(value: StockState) {
        upstream.emit(MarketEvent(value))
    }
}
