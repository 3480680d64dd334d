/*
 * Shows each HTTP error that reaches this collector as an alert with a retry style. If the user
 * picks the alert's action, the view model loads its data again.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import kotlinx.coroutines.flow.FlowCollector

class ErrorAlertCollector(
    private val viewModel: AccountDetailsViewModel,
    private val alerts: StocksBaseActivity,
) : FlowCollector<HttpError> {

    override suspend fun emit(value: HttpError) {
        // emit suspends until the alert returns a result. Only ACTION triggers a new fetch.
        // Dismissing or any other result does nothing, so the same error is not retried.
        when (alerts.showErrorAlert(value, AlertStyle.Retry)) {
            AlertResult.ACTION -> viewModel.fetchData()
            else -> Unit
        }
    }
}
