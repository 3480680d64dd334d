/*
 * Adapts a flow of alert statuses by wrapping each one in AlertStatus and passing it, cast to T,
 * downstream.
 */
package com.tormetor.android.stocks.features.all.product

import kotlinx.coroutines.flow.FlowCollector

class AlertStatusFlowCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<ProductAlertStatus> {
    override suspend fun emit(value: ProductAlertStatus) = downstream.emit(
        AlertStatus(
            status = value,
        ) as T,
    )
}
