/*
 * Second no-op click callback for previews; invoking it does nothing.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.landing

internal object PaymentMethodLandingPreviewOnClick2 : Function0<Unit> {
    override fun invoke() {}
}
