/*
 * Captures a Modifier and renders Disclaimer with it each time the composable invoke runs.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class DisclaimerLambda(private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
            Disclaimer(modifier)
        }
}
