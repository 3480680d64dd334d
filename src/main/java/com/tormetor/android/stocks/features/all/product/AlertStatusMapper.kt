/*
 * Turns each alert socket event into an active or inactive product alert status and passes it
 * straight to the wrapped collector, so each event yields exactly one status.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.network.socket.subscription.alerts.AlertSubscriptionBase
import com.tormetor.android.stocks.common.network.socket.subscription.alerts.DeletedAlertEvent
import com.tormetor.android.stocks.common.network.socket.subscription.alerts.SetAlertEvent
import com.tormetor.android.stocks.common.network.socket.subscription.alerts.TriggeredAlertEvent
import kotlinx.coroutines.flow.FlowCollector

internal class AlertStatusMapper(private val upstream: FlowCollector<ProductAlertStatus>) :
    FlowCollector<AlertSubscriptionBase> {
    /**
     * The when has no else branch, so adding an alert event subtype will not compile until it is
     * mapped here; deleted and triggered alerts both count as inactive.
     */
    override suspend fun emit(value: AlertSubscriptionBase) =
        upstream.emit(
            when (value) {
                is DeletedAlertEvent, is TriggeredAlertEvent -> ProductAlertStatus.INACTIVE
                is SetAlertEvent -> ProductAlertStatus.ACTIVE
            }
        )
}
