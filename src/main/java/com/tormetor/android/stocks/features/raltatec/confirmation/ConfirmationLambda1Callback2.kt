/*
 * No-op handler passed as onConnectBankClicked by the sample screen with bank details.
 */
package com.tormetor.android.stocks.features.raltatec.confirmation

internal object ConfirmationLambda1Callback2 : Function0<Unit> {
    override fun invoke() = Unit
}
