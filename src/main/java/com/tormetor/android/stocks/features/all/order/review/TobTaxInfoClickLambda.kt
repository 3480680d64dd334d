/*
 * Wraps onTobInfoClick as a no-argument function that calls it directly.
 */
package com.tormetor.android.stocks.features.all.order.review

internal class TobTaxInfoClickLambda(
    private val onTobInfoClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onTobInfoClick()
    }
}
