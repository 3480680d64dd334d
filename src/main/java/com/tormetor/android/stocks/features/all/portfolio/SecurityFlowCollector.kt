/*
 * Wraps each security quote from the collected flow in a stock quote event and emits it into the
 * portfolio event stream.
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote
import kotlinx.coroutines.flow.FlowCollector

class SecurityFlowCollector(
    val upstream: FlowCollector<PortfolioPlaceholder>
) : FlowCollector<SecurityQuote> {

    override suspend fun emit(value: SecurityQuote) {
        upstream.emit(StockQuoteEvent(value))
    }
}
