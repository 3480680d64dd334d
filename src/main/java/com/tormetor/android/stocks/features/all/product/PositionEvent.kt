/*
 * SecurityUpdate wrapping the portfolio PositionEvent, which is imported under an alias because
 * this class has the same name.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.features.all.common.portfolio.PositionEvent as PositionUpdateEvent

data class PositionEvent(val positionEvent: PositionUpdateEvent) : SecurityUpdate() {
    override fun toString() = "Position(positionEvent=$positionEvent)"
}
