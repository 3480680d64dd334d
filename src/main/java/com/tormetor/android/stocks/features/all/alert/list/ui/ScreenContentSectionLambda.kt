/*
 * Chooses what the alerts screen body shows from a loading flag and two alert lists held by this
 * object. The branches are checked in order: loading wins over everything, then an empty view when
 * both lists are empty, and otherwise the alert column with the error flow, scroll state,
 * disclaimer flag and callbacks.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.money.format.LocalizedFormatter
import com.tormetor.android.stocks.common.domain.model.alert.Alert
import kotlinx.coroutines.flow.Flow

internal class ScreenContentSectionLambda(
    private val activeAlerts: List<Alert>,
    private val triggeredAlerts: List<Alert>,
    private val errorState: Flow<Alert>,
    private val listState: LazyListState,
    private val showCryptoDisclaimer: Boolean,
    private val onAlertClick: (Alert) -> Unit,
    private val onAlertDelete: (Alert) -> Unit,
    private val formatter: LocalizedFormatter,
) {
    @Composable
    operator fun invoke(isLoading: Boolean) =
        when {
            isLoading -> {
                Loader()
            }

            // Reached only when not loading; one active alert and zero triggered alerts still
            // shows the column.
            activeAlerts.isEmpty() && triggeredAlerts.isEmpty() -> {
                AlertsEmptyView()
            }

            else -> {
                AlertsColumn(
                    activeAlerts = activeAlerts,
                    triggeredAlerts = triggeredAlerts,
                    errorState = errorState,
                    listState = listState,
                    showCryptoDisclaimer = showCryptoDisclaimer,
                    onAlertClick = onAlertClick,
                    onAlertDelete = onAlertDelete,
                    formatter = formatter,
                )
            }
        }
}
