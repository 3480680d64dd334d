/*
 * Passes on only the alert events whose subscription request label equals the given id, and drops
 * every other event without emitting.
 */
package com.tormetor.android.stocks.features.all.alert.detail

import com.tormetor.android.stocks.common.network.socket.subscription.alerts.AlertSubscriptionBase
import kotlinx.coroutines.flow.FlowCollector

class AlertIdFilter(
    private val upstream: FlowCollector<AlertSubscriptionBase>,
    private val id: String,
) : FlowCollector<AlertSubscriptionBase> {
    override suspend fun emit(value: AlertSubscriptionBase) {
        // Matching is exact string equality, so a label that differs only in case or spacing is
        // dropped.
        if (value.subscriptionRequest.label == id) {
            upstream.emit(value)
        }
    }
}
