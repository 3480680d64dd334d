/*
 * Holds the confirming flag and click callback and forwards both unchanged to ConfirmFooter when
 * invoked in composition.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate

import androidx.compose.runtime.Composable

internal class ConfirmFooterLambda(private val confirming: Boolean, private val onConfirmClick: () -> Unit) {
    @Composable
    operator fun invoke() {
            ConfirmFooter(confirming, onConfirmClick)
        }
}
