/*
 * Shows the update snackbar for each onAlertUpdated emission. collectLatest cancels a snackbar
 * still showing when a newer update arrives.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class ScreenContentUpdateJob(
    private val onAlertUpdated: Flow<Unit>,
    private val scaffoldState: androidx.compose.material.ScaffoldState,
    private val message: String,
) {
    suspend fun run() {
        onAlertUpdated.collectLatest(ScreenContentSnackbarCollector(scaffoldState, message)::emit)
    }
}
