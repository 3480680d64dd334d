/*
 * For each security value it streams the repository's item events for that security into the
 * collector, and a null security streams nothing.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.security.Security
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

internal class SubscribeToEventsFlatMapLatest(
    private val viewModel: ProductProfileViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: Security?
    ) {
        // A null security maps to an empty flow, so the collector completes with no events.
        val flow = value?.let {
            viewModel.repository.subscribeToAllItemEvents(it)
        } ?: emptyFlow()
        return collector.emitAll(flow)
    }
}
