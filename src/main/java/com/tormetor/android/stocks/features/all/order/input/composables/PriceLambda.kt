/*
 * Returns the held state's securityValue on each call, and the result may be null.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import app.state.MarketOrderInputState

class PriceLambda(
    private val state: MarketOrderInputState
) : () -> String? {
    override fun invoke(): String? = state.securityValue
}
