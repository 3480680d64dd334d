/*
 * Adapts the fee-schedule callback to a function that takes an Int; the index is ignored, so any
 * value triggers the same callback.
 */
package com.tormetor.android.stocks.features.all.order.review

internal class FeeScheduleIndexLambda(
    private val onFeeScheduleClick: () -> Unit
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        onFeeScheduleClick()
    }
}
