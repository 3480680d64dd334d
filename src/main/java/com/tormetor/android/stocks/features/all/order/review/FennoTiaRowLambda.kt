/*
 * Composable wrapper that renders FennoTiaRow for one captured item and wires the row's click to
 * the captured callback.
 */
package com.tormetor.android.stocks.features.all.order.review

import androidx.compose.runtime.Composable

internal class FennoTiaRowLambda(
    private val item: FennoTia,
    private val onFennoTiaClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FennoTiaRow(item, onFennoTiaClick)
    }
}
