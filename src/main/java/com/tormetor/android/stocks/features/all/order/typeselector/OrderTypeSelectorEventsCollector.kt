/*
 * Suspends the caller while it collects the shared events of the fragment's view model, passing
 * each event to the collector block.
 */
package com.tormetor.android.stocks.features.all.order.typeselector

import kotlinx.coroutines.flow.FlowCollector

class OrderTypeSelectorEventsCollector(private val fragment: OrderTypeSelectorBottomSheetFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.sharedEvents.collect(FlowCollector {

        })
    }
}
