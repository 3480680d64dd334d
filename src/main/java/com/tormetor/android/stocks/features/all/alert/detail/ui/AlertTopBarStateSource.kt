/*
 * Maps the current UI state to an AlertTopBarState on each call. Delete is shown only when an
 * active alert price exists, and loading mirrors isButtonLoading rather than isLoading.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.runtime.State
import com.tormetor.android.stocks.features.all.alert.detail.AlertUiState

internal class AlertTopBarStateSource(
    private val uiState: State<AlertUiState>
) : () -> AlertTopBarState {

    override fun invoke(): AlertTopBarState = AlertTopBarState(
        title = uiState.value.title,
        showAssetLink = uiState.value.showAssetLink,
        showDelete = uiState.value.activeAlertPrice != null,
        isLoading = uiState.value.isButtonLoading
    )

}
