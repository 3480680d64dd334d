/*
 * Forwards only the status of each SecurityStatusEvent, wrapped in an AgreementDetailEvent and
 * emitted downstream as T.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.features.all.common.stock.SecurityStatusEvent
import kotlinx.coroutines.flow.FlowCollector

class StockPriceFlowCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<SecurityStatusEvent> {
    override suspend fun emit(value: SecurityStatusEvent) = downstream.emit(
        AgreementDetailEvent(
            status = value.status,
        ) as T,
    )
}
