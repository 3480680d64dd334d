/*
 * Turns each order update into an OrderEvent, cast to T, and suspends until the downstream
 * collector has taken it.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.order.OrderUpdate
import kotlinx.coroutines.flow.FlowCollector

class OrderUpdateFlowCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<OrderUpdate> {
    override suspend fun emit(value: OrderUpdate) = downstream.emit(
        OrderEvent(
            orderUpdate = value,
        ) as T,
    )
}
