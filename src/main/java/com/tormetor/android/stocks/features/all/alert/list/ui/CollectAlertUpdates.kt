/*
 * Opens the alert editor for alerts the view model asks to edit, using the given activity-result
 * launcher; its result goes to whatever callback the caller registered.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import com.tormetor.android.stocks.features.all.alert.detail.AlertActivity
import com.tormetor.android.stocks.features.all.alert.list.AlertsListViewModel
import com.tormetor.android.stocks.features.all.alert.list.EditAlertAction
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectAlertUpdates(
    model: AlertsListViewModel,
    updateAlert: ManagedActivityResultLauncher<AlertActivity.Companion.OpenAlertInput, *>
) {
    model.editAlertActions.collectLatest { update ->
        if (update is EditAlertAction) {
            val alert = update.alert
            // The input carries the alert's market id, asset id and asset name, and always asks
            // for the asset link.
            updateAlert.launch(
                AlertActivity.Companion.OpenAlertInput(
                    marketId = alert.marketId,
                    assetId = alert.assetId,
                    assetName = alert.assetName,
                    showAssetLink = true
                )
            )
        }
    }
}
