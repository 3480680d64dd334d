/*
 * A no-argument function object that passes one chip's percentage to a percentage callback when
 * invoked.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import java.math.BigDecimal
import app.state.PercentageChip

class ChipClickLambda(
    private val onPercentageClick: (BigDecimal) -> Unit,
    private val chip: PercentageChip
) : () -> Unit {
    override fun invoke() = onPercentageClick(chip.percentage)
}
