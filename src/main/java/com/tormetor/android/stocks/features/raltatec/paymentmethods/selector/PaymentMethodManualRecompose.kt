/*
 * Stores the click action and modifier of one PaymentMethodManual call and forwards them unchanged
 * on each invoke, as a composable () -> Unit object.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.selector

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PaymentMethodManualRecompose(
        private val onClick: () -> Unit,
        private val modifier: Modifier
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        PaymentMethodManual(
                modifier = modifier,
                onClick = onClick
        )
    }
}
