/*
 * Forwards the alerts list screen's inputs to ScreenContent: the screen state, two flows of
 * AlertListCallbacks, a click lambda taking an Alert and a delete lambda taking a String id, the
 * list scroll state and a LocalizedFormatter.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.model.alert.Alert
import com.tormetor.android.stocks.features.all.alert.list.AlertListCallbacks
import com.tormetor.android.stocks.features.all.alert.list.AlertsScreenState
import app.money.format.LocalizedFormatter
import kotlinx.coroutines.flow.Flow

/**
 * Passes the state and every callback unchanged to ScreenContent. The modifier passed is fillMaxSize
 * applied to a fresh Modifier.
 */
@Composable
internal fun AlertsListScreenContent(
    paddingValues: PaddingValues,
    state: AlertsScreenState,
    errorState: Flow<AlertListCallbacks>,
    showCryptoDisclaimer: Boolean,
    onAlertClick: (Alert) -> Unit,
    onAlertDelete: (String) -> Unit,
    onAlertUpdated: Flow<AlertListCallbacks>,
    alertsListState: LazyListState,
    formatter: LocalizedFormatter
) {
    // alertsListState comes from the caller, so the scroll position is held outside this wrapper
    // rather than created here; errorState and onAlertUpdated share one flow type, so swapping
    // them would still compile.
    ScreenContent(
        state = state,
        errorState = errorState,
        showCryptoDisclaimer = showCryptoDisclaimer,
        onAlertClick = onAlertClick,
        onAlertDelete = onAlertDelete,
        onAlertUpdated = onAlertUpdated,
        alertsListState = alertsListState,
        formatter = formatter,
        modifier = Modifier.fillMaxSize()
    )
}
