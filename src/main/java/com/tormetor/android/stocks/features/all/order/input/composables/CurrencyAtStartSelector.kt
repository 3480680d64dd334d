/*
 * Returns the currencyAtStart flag of the state given at construction whenever invoked.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import app.state.LimitOrderInputState

private class CurrencyAtStartSelector(
    private val state: LimitOrderInputState,
) : () -> Boolean {
    override fun invoke() = state.currencyAtStart
}
