/*
 * A no-argument function object that returns the held state's chips list each time it is invoked.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import app.state.MarketOrderInputState
import app.state.PercentageChip

class ChipsLambda(
    private val state: MarketOrderInputState
) : () -> List<PercentageChip> {
    override fun invoke(): List<PercentageChip> = state.chips
}
