/*
 * Captures the alert screen's UI state, its navigation and alert callbacks, the number formatter
 * and a modifier in a private function object. Its composable invoke forwards all of them
 * unchanged to AlertScreen. Passing State rather than a plain AlertUiState lets AlertScreen read
 * the latest value whenever it recomposes.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.money.format.LocalizedFormatter
import com.tormetor.android.stocks.features.all.alert.detail.AlertUiState

private class AlertScreenContent(
    private val uiState: State<AlertUiState>,
    private val onAssetClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val onSubmitAlert: (BigMoney) -> Unit,
    private val onDeleteAlert: () -> Unit,
    private val numberFormatter: LocalizedFormatter,
    private val modifier: Modifier,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() = AlertScreen(
        uiState = uiState,
        onAssetClick = onAssetClick,
        onBackClick = onBackClick,
        onSubmitAlert = onSubmitAlert,
        onDeleteAlert = onDeleteAlert,
        numberFormatter = numberFormatter,
        modifier = modifier,
    )

}
