/*
 * Captures a mandate id and a Modifier, then renders Header with exactly those two values when
 * invoked inside a composition.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class HeaderLambda(private val mandateId: String, private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
            Header(mandateId, modifier)
        }
}
