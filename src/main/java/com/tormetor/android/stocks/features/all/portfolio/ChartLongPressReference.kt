/*
 * Long-press handler that only passes a CarouselListSeeAllTapEvent to the view model's
 * analyticsManager and changes no state.
 */
package com.tormetor.android.stocks.features.all.portfolio

import app.analytics.events.CarouselListSeeAllTapEvent

class ChartLongPressReference(
    private val receiver: PortfolioViewModel
) : Function0<Unit> {
    override fun invoke() {
        receiver.analyticsManager.setScreenListener(CarouselListSeeAllTapEvent())
    }
}
