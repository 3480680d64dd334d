/*
 * Supplies the header of a captured Loaded state, reading state.header again on each call.
 */
package com.tormetor.android.stocks.features.all.order.review

internal class OrderReviewHeaderProvider(
    private val state: Loaded
) : Function0<OrderReviewHeader> {
    override fun invoke(): OrderReviewHeader {
        return state.header
    }
}
