/*
 * Composable wrapper that captures the confirm button's label, its placing-order flag and its
 * click callback, and renders ConfirmButton with them each time it is invoked.
 */
package com.tormetor.android.stocks.features.all.order.review

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.BoxedString

internal class ConfirmButtonLambda(
    private val buttonText: BoxedString,
    private val isPlacingOrder: Boolean,
    private val onConfirmClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ConfirmButton(buttonText, isPlacingOrder, onConfirmClick)
    }
}
