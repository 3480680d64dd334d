/*
 * Wraps onFennoTiaClick as a no-argument function that simply calls it.
 */
package com.tormetor.android.stocks.features.all.order.review

internal class FennoTiaClickLambda(
    private val onFennoTiaClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onFennoTiaClick()
    }
}
