/*
 * Returns the held state's currencyAtStart on each call, passing a null result through unchanged.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import app.state.MarketOrderInputState

class CurrencyAtStartLambda(
    private val state: MarketOrderInputState
) : () -> Boolean? {
    override fun invoke() = state.currencyAtStart
}
