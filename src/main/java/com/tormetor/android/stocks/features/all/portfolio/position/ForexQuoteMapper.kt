/*
 * Lets a position-item collector take forex quotes by wrapping each one in a ForexItem before
 * forwarding it.
 */
package com.tormetor.android.stocks.features.all.portfolio.position

import com.tormetor.android.stocks.common.domain.model.money.ForexQuote
import kotlinx.coroutines.flow.FlowCollector

class ForexQuoteMapper(private val upstream: FlowCollector<PositionItem>) : FlowCollector<ForexQuote> {
    override suspend fun emit(value: ForexQuote) = upstream.emit(ForexItem(value))
}
