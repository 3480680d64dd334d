/*
 * For each selected chart time frame, calls the view model's loadChart and forwards the result,
 * typed only as Serializable or null, to the upstream collector. Each emission waits for loadChart
 * to return before forwarding.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import kotlinx.coroutines.flow.FlowCollector
import java.io.Serializable

internal class ProfileTimeFrameCollector(
    private val upstream: FlowCollector<Serializable?>,
    private val viewModel: ProductProfileViewModel
) : FlowCollector<PriceChartTimeFrame> {

    override suspend fun emit(value: PriceChartTimeFrame) {
        val output = viewModel.loadChart(value)
        upstream.emit(output)
    }
}
