/*
 * Wraps each StockState in a CloseEvent and emits it downstream as T, so T must be a supertype of
 * CloseEvent.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.features.all.common.stock.StockState
import kotlinx.coroutines.flow.FlowCollector

class StockFlowCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<StockState> {
    override suspend fun emit(value: StockState) = downstream.emit(
        CloseEvent(
            stockState = value,
        ) as T,
    )
}
