/*
 * Deleted-alert event whose subscription request is the delete body, which is itself a Labelled.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.alerts

import app.models.DeleteAlertBody
import app.models.Labelled

data class Deleted(val alert: DeleteAlertBody) : AlertSubscriptionBase() {
    override fun getSubscriptionRequest(): Labelled {
        return alert
    }
}
