package com.tormetor.android.stocks.features.raltatec.confirmation

/**
 * No-op handler passed as onConnectBankClicked by the sample screen without bank details.
 */
internal object ConfirmationLambda2Callback2 : Function0<Unit> {
    override fun invoke() = Unit
}
