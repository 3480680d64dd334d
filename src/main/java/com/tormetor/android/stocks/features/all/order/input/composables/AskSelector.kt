/*
 * Reads the ask string from the held LimitOrderInputState on every call.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import app.state.LimitOrderInputState

private class AskSelector(
    private val state: LimitOrderInputState,
) : () -> String {
    override fun invoke() = state.ask
}
