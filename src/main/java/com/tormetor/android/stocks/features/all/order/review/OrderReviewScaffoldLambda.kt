/*
 * Composable wrapper that forwards a ReviewState and its five callbacks to the state-based
 * OrderReviewScreen overload.
 */
package com.tormetor.android.stocks.features.all.order.review

import androidx.compose.runtime.Composable

internal class OrderReviewScaffoldLambda(
    private val state: ReviewState,
    private val onFeeScheduleClick: () -> Unit,
    private val onConfirmClick: () -> Unit,
    private val onFennoTiaClick: () -> Unit,
    private val onTobInfoClick: () -> Unit,
    private val onBackClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Callbacks are passed by position in the constructor's order; because every one is () ->
        // Unit, a reordering would still compile but would swap their behaviour.
        OrderReviewScreen(
            state,
            onFeeScheduleClick,
            onConfirmClick,
            onFennoTiaClick,
            onTobInfoClick,
            onBackClick
        )
    }
}
