/*
 * Returns the quantityInput text from the held state on each invocation.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import app.state.LimitOrderInputState

private class QuantityInputSelector(
    private val state: LimitOrderInputState,
) : () -> String {
    override fun invoke() = state.quantityInput
}
