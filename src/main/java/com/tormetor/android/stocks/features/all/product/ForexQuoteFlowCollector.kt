/*
 * Wraps each incoming forex quote in a ProductForexEvent and emits it, cast to T, to the
 * downstream collector.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.money.ForexQuote
import kotlinx.coroutines.flow.FlowCollector

class ForexQuoteFlowCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<ForexQuote> {
    override suspend fun emit(value: ForexQuote) = downstream.emit(ProductForexEvent(value) as T)
}
