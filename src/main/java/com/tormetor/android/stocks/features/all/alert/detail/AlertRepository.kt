package com.tormetor.android.stocks.features.all.alert.detail

import app.alert.model.CreateAlertBody
import com.tormetor.android.stocks.common.domain.model.alert.Alert
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.network.socket.subscription.alerts.PriceAlertSubscriptionHelper

/** The price alert of one market: read, create or move, delete, and its socket events. */
interface AlertRepository {
    /** The events of the user's alerts (set, triggered, deleted) on "users.me.alerts". */
    val alertSubscription: PriceAlertSubscriptionHelper

    /** The market's alert, or null when it has none. */
    @Throws(HttpError::class)
    suspend fun getAlert(id: String): Alert?

    @Throws(HttpError::class)
    suspend fun getSecurity(id: String): Security

    @Throws(HttpError::class)
    suspend fun createAlert(marketId: String, body: CreateAlertBody)

    @Throws(HttpError::class)
    suspend fun deleteAlert(marketId: String)
}
