/*
 * Returns the held state's showToggle flag on each call, passing null through.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import app.state.MarketOrderInputState

class ShowToggleLambda(
    private val state: MarketOrderInputState
) : () -> Boolean? {
    override fun invoke(): Boolean? = state.showToggle
}
