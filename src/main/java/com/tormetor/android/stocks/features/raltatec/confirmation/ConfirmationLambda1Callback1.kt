/*
 * No-op handler passed as onMandateClicked by the sample screen with bank details.
 */
package com.tormetor.android.stocks.features.raltatec.confirmation

internal object ConfirmationLambda1Callback1 : Function0<Unit> {
    override fun invoke() = Unit
}
