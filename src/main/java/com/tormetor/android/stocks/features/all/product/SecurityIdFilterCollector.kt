/*
 * Wraps a downstream flow collector and forwards only quotes whose id equals the given security
 * id, silently dropping the rest.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote
import kotlinx.coroutines.flow.FlowCollector

internal class SecurityIdFilterCollector(
    private val downstream: FlowCollector<SecurityQuote>,
    private val securityId: String,
) : FlowCollector<SecurityQuote> {
    override suspend fun emit(value: SecurityQuote) {
        if (value.id == securityId) {
            downstream.emit(value)
        }
    }
}
