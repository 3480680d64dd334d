/*
 * Forwards to the wrapped collector only those security quotes whose id matches the profile's
 * security id; every other quote is dropped without emitting.
 */
package com.tormetor.android.stocks.features.all.portfolio.position

import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote
import com.tormetor.android.stocks.common.domain.model.security.profile.ProfileResponse
import kotlinx.coroutines.flow.FlowCollector

class ProfileQuoteFilter(
    private val upstream: FlowCollector<SecurityQuote>,
    private val profile: ProfileResponse,
) : FlowCollector<SecurityQuote> {
    override suspend fun emit(value: SecurityQuote) {
        if (value.id == profile.security.id) {
            upstream.emit(value)
        }
    }
}
