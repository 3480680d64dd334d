/*
 * Shows a retry-style error alert for an HTTP error and suspends until the user responds.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.features.all.alert.list.AlertsListViewModel

internal suspend fun retryAfterError(activity: StocksBaseActivity, viewModel: AlertsListViewModel, error: HttpError) {
    val result = activity.showErrorAlert(error, AlertStyle.Retry)
    // Only the ACTION result reloads through loadData; any other result leaves the screen as it
    // is.
    if (result == AlertResult.ACTION) {
        viewModel.loadData()
    }
}
