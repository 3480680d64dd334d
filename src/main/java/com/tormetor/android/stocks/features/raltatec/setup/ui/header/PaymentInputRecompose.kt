/*
 * Bundles the payment state, the enabled flag, the click callback and the modifier, and forwards
 * them by position to PaymentInput.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PaymentInputRecompose(
    val state: PaymentState,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val modifier: Modifier,
)

@Composable
internal operator fun PaymentInputRecompose.invoke() {
    PaymentInput(
        state,
        enabled,
        onClick,
        modifier
    )
}
