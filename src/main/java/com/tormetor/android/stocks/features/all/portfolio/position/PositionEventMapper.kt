/*
 * Lets a position-item collector receive position events, wrapping each in a PositionEventItem and
 * suspending until the downstream emit returns.
 */
package com.tormetor.android.stocks.features.all.portfolio.position

import com.tormetor.android.stocks.features.all.product.PositionEvent
import kotlinx.coroutines.flow.FlowCollector

class PositionEventMapper(
    private val upstream: FlowCollector<PositionItem>,
) : FlowCollector<PositionEvent> {
    override suspend fun emit(value: PositionEvent) {
        upstream.emit(PositionEventItem(value))
    }
}
