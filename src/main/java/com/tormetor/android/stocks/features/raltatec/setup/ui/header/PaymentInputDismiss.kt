/*
 * Hides the payment error by writing false into the shared show flag, and repeated calls change
 * nothing.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.runtime.MutableState

internal class PaymentInputDismiss(
    private val show: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        show.value = false
    }
}
