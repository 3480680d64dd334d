/*
 * Captures every argument of the alerts list screen so it can later be drawn by calling the object
 * with no arguments. Invoking it forwards each stored value unchanged, by name, to
 * AlertsListScreen. The State holders are passed as holders rather than their current values, so
 * AlertsListScreen reads them itself and sees later changes.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.money.format.LocalizedFormatter
import com.tormetor.android.stocks.common.domain.model.alert.Alert
import kotlinx.coroutines.flow.Flow

internal class AlertsListScreenLambda(
    private val uiState: State<AlertsListUiState>,
    private val errorState: Flow<Alert>,
    private val showCryptoDisclaimerState: State<Boolean?>,
    private val onBackClick: () -> Unit,
    private val onAlertClick: (Alert) -> Unit,
    private val onAlertDelete: (Alert) -> Unit,
    private val onAlertUpdated: Flow<Unit>,
    private val formatter: LocalizedFormatter,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() = AlertsListScreen(
        uiState = uiState,
        errorState = errorState,
        showCryptoDisclaimerState = showCryptoDisclaimerState,
        onBackClick = onBackClick,
        onAlertClick = onAlertClick,
        onAlertDelete = onAlertDelete,
        onAlertUpdated = onAlertUpdated,
        formatter = formatter,
        modifier = modifier,
    )
}
