/*
 * Function object that returns the held state's amountInput text each time it is invoked.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import app.state.LimitOrderInputState

private class AmountInputSelector(
    private val state: LimitOrderInputState,
) : () -> String {
    override fun invoke() = state.amountInput
}
