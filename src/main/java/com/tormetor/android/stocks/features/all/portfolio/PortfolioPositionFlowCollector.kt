package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.features.all.common.portfolio.PortfolioPlaceholder
import kotlinx.coroutines.flow.FlowCollector

class PortfolioPositionFlowCollector(
    val upstream: FlowCollector<PortfolioEvent>
) : FlowCollector<PortfolioPlaceholder> {

    override suspend fun emit(value: PortfolioPlaceholder) {
        // Forwards each placeholder at once as a position event, one per emission.
        upstream.emit(PortfolioEvent.PortfolioPositionEvent(value))
    }
}
