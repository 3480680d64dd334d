package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.features.all.common.portfolio.PositionEvent
import kotlinx.coroutines.flow.FlowCollector

class PortfolioPositionFlowCollector(
    val upstream: FlowCollector<PortfolioPlaceholder>
) : FlowCollector<PositionEvent> {

    override suspend fun emit(value: PositionEvent) {
        // Forwards each position event at once as a portfolio position event, one per emission.
        upstream.emit(PortfolioPositionEvent(value))
    }
}
