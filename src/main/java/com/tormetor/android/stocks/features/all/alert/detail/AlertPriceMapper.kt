/*
 * Reduces each alert subscription event to the alert price the collector receives: a set event
 * yields its alert's price, and triggered or deleted events yield null.
 */
package com.tormetor.android.stocks.features.all.alert.detail

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.network.socket.subscription.alerts.AlertSubscriptionBase
import com.tormetor.android.stocks.common.network.socket.subscription.alerts.DeletedAlertEvent
import com.tormetor.android.stocks.common.network.socket.subscription.alerts.SetAlertEvent
import com.tormetor.android.stocks.common.network.socket.subscription.alerts.TriggeredAlertEvent
import kotlinx.coroutines.flow.FlowCollector

class AlertPriceMapper(private val upstream: FlowCollector<BigMoney?>) : FlowCollector<AlertSubscriptionBase> {
    override suspend fun emit(value: AlertSubscriptionBase) {
        // This when is used as a value with no else branch, so it must cover every subtype; a new
        // event type needs a branch here.
        val price = when (value) {
            is SetAlertEvent -> value.alert.price
            is TriggeredAlertEvent,
            is DeletedAlertEvent -> null
        }
        // Null is emitted rather than skipped, so the receiver sees the price go away.
        upstream.emit(price)
    }
}
