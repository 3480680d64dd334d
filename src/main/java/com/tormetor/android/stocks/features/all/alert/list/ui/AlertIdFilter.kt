/*
 * Forwards each emitted string to upStream only when it equals alert.marketId, and silently drops
 * every other value.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import com.tormetor.android.stocks.common.domain.model.alert.Alert
import kotlinx.coroutines.flow.FlowCollector

class AlertIdFilter(
    private val upStream: FlowCollector<String>,
    private val alert: Alert
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Plain String equality, so the match is exact and case-sensitive.
        if (value == alert.marketId) {
            upStream.emit(value)
        }
    }
}
