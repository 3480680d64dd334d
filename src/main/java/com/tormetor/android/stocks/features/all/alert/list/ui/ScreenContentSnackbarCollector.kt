/*
 * Turns each Unit a flow emits into a long snackbar with the stored message. emit suspends until
 * that snackbar is dismissed or times out.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenContentSnackbarCollector(
    private val scaffoldState: androidx.compose.material.ScaffoldState,
    private val message: String,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        scaffoldState.snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Long)
    }

}
