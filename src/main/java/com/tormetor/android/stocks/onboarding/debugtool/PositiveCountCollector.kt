/*
 * Emits whether each number's truncated integer value is above zero, so 0.9 gives false.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import kotlinx.coroutines.flow.FlowCollector

internal class PositiveCountCollector(private val upstream: FlowCollector<Boolean>) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        upstream.emit(value.toInt() > 0)
    }
}
