/*
 * Composable wrapper that renders TobTaxRow for one captured TobTax item and wires in the
 * info-click callback.
 */
package com.tormetor.android.stocks.features.all.order.review

import androidx.compose.runtime.Composable

internal class TobTaxRowLambda(
    private val item: TobTax,
    private val onTobInfoClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TobTaxRow(item, onTobInfoClick)
    }
}
