/*
 * Maps each security quote onto a QuoteEvent and emits it downstream, cast to T, in the same order
 * the quotes arrive.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote
import kotlinx.coroutines.flow.FlowCollector

class SecurityUpdateFlowCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<SecurityQuote> {
    override suspend fun emit(value: SecurityQuote) = downstream.emit(
        QuoteEvent(
            securityQuote = value,
        ) as T,
    )
}
