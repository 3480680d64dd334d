package com.tormetor.android.stocks.features.all.product.widget

/**
 * A single object, so every sample call gets the same handler instance.
 */
internal object ExtendedHoursRiskDisclaimerOnClick : () -> Unit {
    // The sample needs no click handling
    override fun invoke() {}
}
