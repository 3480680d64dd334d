/*
 * Time-frame selection handler that only stores the chosen PriceChartTimeFrame in the view model's
 * saved state handle under SELECTED_TIMEFRAME.
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame

class SelectTimeFrameReference(
    private val receiver: PortfolioViewModel
) : Function1<PriceChartTimeFrame, Unit> {
    override fun invoke(selectedTimeFrame: PriceChartTimeFrame) {
        receiver.savedStateHandle.set("SELECTED_TIMEFRAME", selectedTimeFrame)
    }
}
