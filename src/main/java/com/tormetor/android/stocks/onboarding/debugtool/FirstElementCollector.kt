/*
 * Forwards only the first element of each emitted list to the wrapped collector; an empty list
 * throws.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import kotlinx.coroutines.flow.FlowCollector

internal class FirstElementCollector<T>(private val upstream: FlowCollector<T>) : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        upstream.emit(value.first())
    }
}
