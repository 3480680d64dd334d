/*
 * Composable entry wrapper that renders the view-model-driven OrderReviewScreen for a captured
 * OrderReviewViewModel.
 */
package com.tormetor.android.stocks.features.all.order.review

import androidx.compose.runtime.Composable

internal class OrderReviewScreenLambda(
    private val viewModel: OrderReviewViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        OrderReviewScreen(viewModel)
    }
}
