/*
 * Returns a lambda that forwards each clicked Alert to the view model's onAlertClick.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import com.tormetor.android.stocks.common.domain.model.alert.Alert
import com.tormetor.android.stocks.features.all.alert.list.AlertsListViewModel

internal fun alertClickHandler(model: AlertsListViewModel): (Alert) -> Unit = { alert ->
    model.onAlertClick(alert)
}
