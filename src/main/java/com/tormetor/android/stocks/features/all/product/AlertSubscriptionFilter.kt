/*
 * Passes an alert event on only when its subscription request identifier equals the use case's
 * userId, so the profile sees only that user's alerts. It drops all other events without emitting
 * anything.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.network.socket.subscription.alerts.AlertSubscriptionBase
import kotlinx.coroutines.flow.FlowCollector

internal class AlertSubscriptionFilter(
    private val upstream: FlowCollector<AlertSubscriptionBase>,
    private val subscription: ProductProfileUseCase
) : FlowCollector<AlertSubscriptionBase> {
    override suspend fun emit(value: AlertSubscriptionBase) {
        if (value.subscriptionRequest.identifier == subscription.userId)
            upstream.emit(value)
    }
}
