/*
 * Returns a lambda that forwards an alert id string to the view model's onAlertDelete.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import com.tormetor.android.stocks.features.all.alert.list.AlertsListViewModel

internal fun alertDeleteHandler(model: AlertsListViewModel): (String) -> Unit = { alertId ->
    model.onAlertDelete(alertId)
}
