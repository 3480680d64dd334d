/*
 * Returns the held state's forexValue on each call, null included.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import app.state.MarketOrderInputState

class ForexValueLambda(
    private val state: MarketOrderInputState
) : () -> String? {
    override fun invoke(): String? = state.forexValue
}
