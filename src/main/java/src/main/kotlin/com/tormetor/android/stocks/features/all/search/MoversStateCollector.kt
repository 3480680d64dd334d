/*
 * Passes every value unchanged to the downstream collector and suspends until downstream has
 * handled it; the view model is only held.
 */
package com.tormetor.android.stocks.features.all.search

import kotlinx.coroutines.flow.FlowCollector

class MoversStateCollector(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: DiscoverViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
