/*
 * Wraps a position event as a position list item with a labelled string form.
 */
package com.tormetor.android.stocks.features.all.portfolio.position

import com.tormetor.android.stocks.features.all.product.PositionEvent

data class PositionEventItem(val positionEvent: PositionEvent) : PositionItem() {
    override fun toString() = "Position(positionEvent=$positionEvent)"
}
