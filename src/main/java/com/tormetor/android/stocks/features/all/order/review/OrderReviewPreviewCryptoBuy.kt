/*
 * Preview-style composable that renders orderReviewLambda4 inside the app's theme composable.
 */
package com.tormetor.android.stocks.features.all.order.review

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

internal class OrderReviewPreviewCryptoBuy : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BuxTheme(content = orderReviewLambda4)
    }
}
