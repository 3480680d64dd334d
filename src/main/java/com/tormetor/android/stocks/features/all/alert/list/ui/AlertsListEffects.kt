/*
 * Runs the alerts list's side effects in the caller's coroutine scope, sending view model errors
 * to retry handling and edit requests to the alert editor.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.features.all.alert.detail.AlertActivity
import com.tormetor.android.stocks.features.all.alert.list.AlertsListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Collects events and alert updates, and reloads alerts every time the screen resumes.
internal suspend fun CoroutineScope.runAlertsListEffects(
    lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    model: AlertsListViewModel,
    activity: StocksBaseActivity,
    updateAlert: ManagedActivityResultLauncher<AlertActivity.Companion.OpenAlertInput, *>
) {
    // Both collectors are child coroutines started before repeatOnLifecycle, which suspends until
    // the owner is destroyed; they are not tied to the resumed state, so a pause does not stop
    // them.
    launch {
        collectAlertEvents(model, activity)
    }
    launch {
        collectAlertUpdates(model, updateAlert)
    }
    // The block starts on each resume and is cancelled when the screen drops below RESUMED, so
    // every return to the screen reloads data before subscribing to alert events again.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        model.loadData()
        model.subscribeToAlertsEvents()
    }
}
