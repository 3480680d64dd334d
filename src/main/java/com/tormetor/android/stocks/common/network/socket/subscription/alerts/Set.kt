/*
 * Alert-set event whose subscription request is the set body, returned as its Labelled type.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.alerts

import app.models.Labelled
import app.models.SetAlertBody

data class Set(val alert: SetAlertBody) : AlertSubscriptionBase() {
    override fun getSubscriptionRequest(): Labelled {
        return alert
    }
}
