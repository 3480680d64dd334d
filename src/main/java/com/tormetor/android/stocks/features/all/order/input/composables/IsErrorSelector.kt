/*
 * Reports an error only when the state's errorQuantity is non-null; errorAmount is not consulted.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import app.state.LimitOrderInputState

private class IsErrorSelector(
    private val state: LimitOrderInputState,
) : () -> Boolean {
    override fun invoke() = state.errorQuantity != null
}
