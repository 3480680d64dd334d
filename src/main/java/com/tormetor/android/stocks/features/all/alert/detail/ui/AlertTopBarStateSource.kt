package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.runtime.State
import com.tormetor.android.stocks.features.all.alert.detail.AlertUiState

private class AlertTopBarStateSource(
    private val uiState: State<AlertUiState>
) : () -> AlertTopBarState {

    /**
     * The alert is shown as active whenever activeAlertPrice is non-null; a zero price still
     * counts.
     */
    override fun invoke(): AlertTopBarState = AlertTopBarState(
        title = uiState.value.title,
        showAssetLink = uiState.value.showAssetLink,
        isAlertActive = uiState.value.activeAlertPrice != null,
        isButtonLoading = uiState.value.isButtonLoading
    )

}
