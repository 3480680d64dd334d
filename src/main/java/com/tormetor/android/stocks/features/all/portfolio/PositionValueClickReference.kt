/*
 * Toggles the performance display mode between today and all time, stores it in the saved state
 * handle and reports the new mode to analytics.
 */
package com.tormetor.android.stocks.features.all.portfolio

import app.analytics.events.PortfolioPerformanceToggleEvent
import com.tormetor.android.stocks.features.all.common.stock.SecurityDisplayMode

class PositionValueClickReference(
    private val receiver: PortfolioViewModel
) : Function0<Unit> {
    override fun invoke() {
        // Any mode besides the two performance ones falls back to PERFORMANCE_TODAY.
        val newDisplayMode = when (receiver.displayMode.value) {
            SecurityDisplayMode.PERFORMANCE_TODAY -> SecurityDisplayMode.PERFORMANCE_ALL_TIME
            SecurityDisplayMode.PERFORMANCE_ALL_TIME -> SecurityDisplayMode.PERFORMANCE_TODAY
            else -> SecurityDisplayMode.PERFORMANCE_TODAY
        }
        // The handler never sets displayMode itself. The new mode is only written under
        // DISPLAY_MODE_KEY.
        receiver.savedStateHandle.set("DISPLAY_MODE_KEY", newDisplayMode)
        // The event carries the enum constant's name as text.
        receiver.analyticsManager.setScreenListener(PortfolioPerformanceToggleEvent(newDisplayMode.name))
    }
}
