package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.domain.model.order.OrderUpdate

/**
 * Represents an event containing an update to an order.
 *
 * @property orderUpdate The updated information about the order, encapsulated in an [OrderUpdate] object.
 *
 * @see OrderUpdate
 */
internal data class OrderEvent(
    val orderUpdate: OrderUpdate,
) : PortfolioPlaceholder() {
    /**
     * Prints as Order rather than the class name, matching the other portfolio events.
     */
    override fun toString(): String = "Order(orderUpdate=$orderUpdate)"
}
