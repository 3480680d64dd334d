/*
 * Composable wrapper that renders Header for the OrderReviewHeader it captured at construction.
 */
package com.tormetor.android.stocks.features.all.order.review

import androidx.compose.runtime.Composable

internal class HeaderLambda(
    private val header: OrderReviewHeader
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Header(header)
    }
}
