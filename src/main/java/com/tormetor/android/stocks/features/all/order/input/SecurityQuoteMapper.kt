/*
 * Lets SecurityQuote values flow into a QuoteEvent collector: emit wraps each quote in a
 * QuoteEvent and forwards it upstream within the same suspending call.
 */
package com.tormetor.android.stocks.features.all.order.input

import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote
import kotlinx.coroutines.flow.FlowCollector
import app.state.QuoteEvent

internal class SecurityQuoteMapper(
    private val upstream: FlowCollector<QuoteEvent>,
) : FlowCollector<SecurityQuote> {
    override suspend fun emit(value: SecurityQuote) {
        upstream.emit(QuoteEvent(value))
    }
}
