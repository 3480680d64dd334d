/*
 * Stores the chosen chart time frame in the view model's saved state handle, so the choice
 * survives process recreation.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame

internal class ProductSelectTimeFrameAction(
    private val viewModel: ProductProfileViewModel,
) : (PriceChartTimeFrame) -> Unit {
    override fun invoke(timeFrame: PriceChartTimeFrame) {
        // The key must match wherever the selection is read back.
        viewModel.savedStateHandle["SELECTED_TIMEFRAME"] = timeFrame
    }
}
