package com.tormetor.android.stocks.features.all.order.review

internal class FennoTiaClickReference(
    private val receiver: OrderReviewViewModel
) : Function0<Unit> {
    /**
     * Forwards the click to the view model's onFennoTiaClick.
     */
    override fun invoke() {
        receiver.onFennoTiaClick()
    }
}
