package com.tormetor.android.stocks.features.all.alert.detail

import api.AlertApi
import api.AlertQueryApi
import api.SecurityProfileApi
import app.alert.model.CreateAlertBody
import com.tormetor.android.stocks.common.domain.model.alert.Alert
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.network.socket.subscription.alerts.PriceAlertSubscriptionHelper
import java.net.HttpURLConnection

/**
 * Is a use case that combines the alerts api and the alerts websocket interaction.
 */
class AlertUseCase(
    private val alertRepository: AlertApi,
    private val alertApi: AlertQueryApi,
    private val securityRepository: SecurityProfileApi,
    override val alertSubscription: PriceAlertSubscriptionHelper,
) : AlertRepository {

    /**
     * Returns null only for a 404 carrying STOCKS_ALERTS_006; any other HTTP error, including
     * another 404, reaches the caller.
     */
    override suspend fun getAlert(id: String): Alert? {
        return try {
            alertApi.getAlert(id)
        } catch (httpError: HttpError) {
            // A missing alert is reported as 404 with this error code
            if (httpError.statusCode == HttpURLConnection.HTTP_NOT_FOUND &&
                httpError.errorCode == "STOCKS_ALERTS_006"
            ) {
                null
            } else {
                // Rethrown so callers still see failures other than a missing alert.
                throw httpError
            }
        }
    }

    /**
     * Only the security part of the profile is kept; errors from the call propagate.
     */
    override suspend fun getSecurity(id: String): Security {
        return securityRepository.getSecurityProfile(id).security
    }

    /** Creates the alert of the market, or moves it to the new price. */
    override suspend fun createAlert(marketId: String, body: CreateAlertBody) {
        alertRepository.createOrUpdateAlert(marketId, body)
    }

    override suspend fun deleteAlert(marketId: String) {
        alertRepository.deleteAlert(marketId)
    }
}
