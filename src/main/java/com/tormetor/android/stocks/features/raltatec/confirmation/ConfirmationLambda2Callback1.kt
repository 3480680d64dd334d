package com.tormetor.android.stocks.features.raltatec.confirmation

/**
 * No-op handler passed as onMandateClicked by the sample screen without bank details.
 */
internal object ConfirmationLambda2Callback1 : Function0<Unit> {
    override fun invoke() = Unit
}
