/*
 * SecurityUpdate wrapping an order update, whose toString prints it as Order(orderUpdate=...).
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.order.OrderUpdate

data class OrderEvent(val orderUpdate: OrderUpdate) : SecurityUpdate() {
    override fun toString() = "Order(orderUpdate=$orderUpdate)"
}
