/*
 * Composable wrapper that renders RegularRow for the single Regular row it captures.
 */
package com.tormetor.android.stocks.features.all.order.review

import androidx.compose.runtime.Composable

internal class RegularRowLambda(
    private val row: Regular
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RegularRow(row)
    }
}
