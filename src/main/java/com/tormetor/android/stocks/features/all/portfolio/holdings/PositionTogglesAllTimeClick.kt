/*
 * Click handler that calls onDisplayModeChanged only when isAllTime is true; otherwise a tap does
 * nothing.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

internal class PositionTogglesAllTimeClick(
    private val isAllTime: Boolean,
    private val onDisplayModeChanged: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (isAllTime) onDisplayModeChanged()
    }
}
