/*
 * Scroll handler for the what's-new list that only passes a PortfolioWhatsNewListScroll event to
 * analyticsManager and changes no state.
 */
package com.tormetor.android.stocks.features.all.portfolio

import app.analytics.events.PortfolioWhatsNewListScroll

class WhatsNewListScrollReference(
    private val receiver: PortfolioViewModel
) : Function0<Unit> {
    override fun invoke() {
        receiver.analyticsManager.setScreenListener(PortfolioWhatsNewListScroll())
    }
}
