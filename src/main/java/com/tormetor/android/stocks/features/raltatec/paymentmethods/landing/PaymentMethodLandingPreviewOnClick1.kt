/*
 * Reusable no-op callback object for preview click handlers; it returns Unit.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.landing

internal object PaymentMethodLandingPreviewOnClick1 : Function0<Unit> {
    override fun invoke() {}
}
