/*
 * Asks for the fullscreen chart of the current security, at the time frame saved in the view
 * model's state.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame

internal suspend fun ProductProfileViewModel.emitOpenFullscreen() {
    // If no time frame has been saved, the function returns without emitting anything.
    val currentTimeFrame: PriceChartTimeFrame = savedStateHandle.get<PriceChartTimeFrame>("SELECTED_TIMEFRAME") ?: return
    chartRequests.emit(ShowFullscreen(getSecurityItem(), currentTimeFrame))
}
