/*
 * Captures the top bar's UI state and its asset, back and delete callbacks, then forwards them to
 * TopBar when invoked. onDeleteAlert maps to onDeleteClick, and because no modifier is passed,
 * TopBar's default is used.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.tormetor.android.stocks.features.all.alert.detail.AlertUiState

private class AlertScreenTopBarContent(
    private val uiState: State<AlertUiState>,
    private val onAssetClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val onDeleteAlert: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() = TopBar(
        uiState = uiState,
        onAssetClick = onAssetClick,
        onBackClick = onBackClick,
        onDeleteClick = onDeleteAlert
    )

}
