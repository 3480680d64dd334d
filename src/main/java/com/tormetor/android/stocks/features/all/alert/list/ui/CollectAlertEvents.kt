/*
 * Hands each error the view model emits to retryAfterError together with the activity.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.features.all.alert.list.AlertsListViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectAlertEvents(
    model: AlertsListViewModel,
    activity: StocksBaseActivity
) {
    // collectLatest cancels a still-suspended handler when a newer error arrives.
    model.errors.collectLatest { retryAfterError(activity, model, it) }
}
