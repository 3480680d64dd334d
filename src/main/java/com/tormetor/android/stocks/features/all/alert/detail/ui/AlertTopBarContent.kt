/*
 * Holds the top bar's UI state, asset, back and delete callbacks and a modifier, and renders
 * TopBar with all of them unchanged when invoked. Keeping uiState as State lets TopBar read the
 * current value while composing.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.features.all.alert.detail.AlertUiState

private class AlertTopBarContent(
    private val uiState: State<AlertUiState>,
    private val onAssetClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val modifier: Modifier
) : @Composable () -> Unit {

    @Composable
    override fun invoke() = TopBar(
        uiState = uiState,
        onAssetClick = onAssetClick,
        onBackClick = onBackClick,
        onDeleteClick = onDeleteClick,
        modifier = modifier
    )

}
