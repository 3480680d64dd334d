/*
 * Lets a position-item collector take security quotes by wrapping each in a QuoteItem before
 * forwarding it.
 */
package com.tormetor.android.stocks.features.all.portfolio.position

import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote
import kotlinx.coroutines.flow.FlowCollector

class SecurityQuoteMapper(private val upstream: FlowCollector<PositionItem>) : FlowCollector<SecurityQuote> {

    override suspend fun emit(value: SecurityQuote) = upstream.emit(QuoteItem(value))
}
