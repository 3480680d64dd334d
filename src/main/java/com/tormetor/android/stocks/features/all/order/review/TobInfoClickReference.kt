/*
 * Click handler that posts an Event wrapping a new ShowGlossary instance into the view model's
 * feeDocEvents.
 */
package com.tormetor.android.stocks.features.all.order.review

import event.Event

internal class TobInfoClickReference(
    private val receiver: OrderReviewViewModel
) : Function0<Unit> {
    override fun invoke() {
        receiver.feeDocEvents.value = Event(ShowGlossary())
    }
}
