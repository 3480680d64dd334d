/*
 * Refreshes the view model's alerts only when an update reports true; false does nothing.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import com.tormetor.android.stocks.features.all.alert.list.AlertsListViewModel

internal class UpdateAlertLambda(
    private val viewModel: AlertsListViewModel,
) {

    operator fun invoke(isUpdated: Boolean) {
        if (isUpdated) {
            viewModel.refreshAlerts()
        }
    }
}
