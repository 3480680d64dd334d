/*
 * Holds everything PaymentMethodMandateScreen needs and renders it on invoke; confirming stays a
 * State rather than a Boolean, so its current value is read downstream instead of being fixed when
 * this object is built.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class ScreenLambda(private val mandate: PaymentMethodMandate, private val confirming: State<Boolean>, private val onBackClick: () -> Unit, private val onConfirmClick: () -> Unit) {
    @Composable
    operator fun invoke() {
            PaymentMethodMandateScreen(
                mandate = mandate,
                confirming = confirming,
                onBackClick = onBackClick,
                onConfirmClick = onConfirmClick
            )
        }
}
