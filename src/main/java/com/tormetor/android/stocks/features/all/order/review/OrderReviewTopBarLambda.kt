/*
 * Top-bar composable that draws an IconButton with the shared orderReviewLambda1 content and calls
 * the captured back callback when the button is clicked.
 */
package com.tormetor.android.stocks.features.all.order.review

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

internal class OrderReviewTopBarLambda(
    private val onBackClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = { onBackClick() },
            content = orderReviewLambda1
        )
    }
}
