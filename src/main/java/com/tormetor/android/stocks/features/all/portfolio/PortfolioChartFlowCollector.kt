/*
 * For each chart time frame received, asks the view model to load that chart and emits the
 * resulting view state upstream, where null is allowed.
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import kotlinx.coroutines.flow.FlowCollector

class PortfolioChartFlowCollector(
    val upstream: FlowCollector<PortfolioViewState?>,
    val viewModel: PortfolioViewModel
) : FlowCollector<PriceChartTimeFrame> {

    override suspend fun emit(value: PriceChartTimeFrame) {

        upstream.emit(viewModel.loadChart(value))
    }
}
