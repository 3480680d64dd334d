/*
 * Returns the held state's value on each call, which may be null.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import app.state.MarketOrderInputState

class ValueLambda(
    private val state: MarketOrderInputState
) : () -> String? {
    override fun invoke(): String? = state.value
}
