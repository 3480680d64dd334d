/*
 * Click handler that calls onDisplayModeChanged only when isToday is true; otherwise a tap does
 * nothing.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

internal class PositionTogglesTodayClick(
    private val isToday: Boolean,
    private val onDisplayModeChanged: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (isToday) onDisplayModeChanged()
    }
}
