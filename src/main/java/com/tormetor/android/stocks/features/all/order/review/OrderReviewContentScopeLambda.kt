/*
 * Composable wrapper that renders OrderReviewContent for a captured Loaded state and four click
 * callbacks.
 */
package com.tormetor.android.stocks.features.all.order.review

import androidx.compose.runtime.Composable

internal class OrderReviewContentScopeLambda(
    private val state: Loaded,
    private val onFeeScheduleClick: () -> Unit,
    private val onConfirmClick: () -> Unit,
    private val onFennoTiaClick: () -> Unit,
    private val onTobInfoClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // All four callbacks have the type () -> Unit, so only the argument order matches each one
        // to its parameter; swapping two would still compile.
        OrderReviewContent(
            state,
            onFeeScheduleClick,
            onConfirmClick,
            onFennoTiaClick,
            onTobInfoClick
        )
    }
}
