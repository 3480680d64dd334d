/*
 * Triggered-alert event whose subscription request is the triggered body, returned directly as a
 * Labelled.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.alerts

import app.models.Labelled
import app.models.TriggeredAlertBody

data class Triggered(
    val alert: TriggeredAlertBody,
) : AlertSubscriptionBase() {
    override fun getSubscriptionRequest(): Labelled {
        return alert
    }
}
