/*
 * Adapts a ForexEvent collector to accept ForexQuote values: each quote is wrapped in a ForexEvent
 * and emitted upstream, suspending until that emit returns.
 */
package com.tormetor.android.stocks.features.all.order.input

import com.tormetor.android.stocks.common.domain.model.money.ForexQuote
import kotlinx.coroutines.flow.FlowCollector
import app.state.ForexEvent

internal class ForexQuoteMapper(
    private val upstream: FlowCollector<ForexEvent>,
) : FlowCollector<ForexQuote> {
    override suspend fun emit(value: ForexQuote) {
        upstream.emit(ForexEvent(value))
    }
}
