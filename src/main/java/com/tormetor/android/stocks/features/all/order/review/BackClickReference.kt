/*
 * Back-click handler that writes a new Event holding ReviewStateDismissed.DISMISSED into the view
 * model's feeDocEvents, replacing the value it held before.
 */
package com.tormetor.android.stocks.features.all.order.review

import event.Event

internal class BackClickReference(
    private val receiver: OrderReviewViewModel
) : Function0<Unit> {
    override fun invoke() {
        receiver.feeDocEvents.value = Event(ReviewStateDismissed.DISMISSED)
    }
}
