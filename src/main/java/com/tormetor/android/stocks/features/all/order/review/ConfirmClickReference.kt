/*
 * Confirm-click handler that runs onConfirmClickBlock in a coroutine on the view model's
 * viewModelScope and then hands the launched job to jobIdlingResource.
 */
package com.tormetor.android.stocks.features.all.order.review

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ConfirmClickReference(
    private val receiver: OrderReviewViewModel
) : Function0<Unit> {
    override fun invoke() {
        // invoke returns right after launching, so the block runs asynchronously and is cancelled
        // along with the view model's scope.
        val job = receiver.viewModelScope.launch {
            onConfirmClickBlock(receiver)
        }
        receiver.jobIdlingResource.track(job)
    }
}
