package com.tormetor.android.stocks.features.all.product.order.details

import com.tormetor.android.stocks.common.domain.model.order.OrderUpdate

/**
 * Dispatched when order status is changed
 *
 * @property orderUpdate the update order.
 */
internal data class OrderStatusChanged(val orderUpdate: OrderUpdate) : OrderDetailsBase()
