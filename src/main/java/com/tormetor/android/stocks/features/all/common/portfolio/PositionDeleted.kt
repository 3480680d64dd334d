/*
 * Deletion event that carries only the removed position's security id.
 */
package com.tormetor.android.stocks.features.all.common.portfolio

data class PositionDeleted(val stockId: String) : PositionEvent() {
    override fun toString() = "Deleted(stockId=$stockId)"
}
