package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.features.all.common.portfolio.PositionEvent

/**
 * Represents a specific position-related event within a portfolio's lifecycle.
 *
 * This class encapsulates a [positionEvent], which describes a change or removal
 * of a security position in the portfolio.
 *
 * @property positionEvent The position event that describes the details of the change.
 */
internal data class PortfolioPositionEvent(
    val positionEvent: PositionEvent,
) : PortfolioPlaceholder() {
    /**
     * Prints as Portfolio rather than the class name, matching the other portfolio events, which
     * keeps position updates easy to spot.
     */
    override fun toString(): String = "Portfolio(positionEvent=$positionEvent)"
}
