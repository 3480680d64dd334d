/*
 * Builds a fresh AlertPriceFormState on each call. It combines fixed security data with the
 * current UI state and decimal separator, reading both State values inside invoke, so a composable
 * or derived-state caller is recomposed when they change.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.runtime.State
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.features.all.alert.detail.AlertSecurity
import com.tormetor.android.stocks.features.all.alert.detail.AlertUiState

internal class AlertPriceFormStateSource(
    private val securityInfo: Security,
    private val uiState: State<AlertUiState>,
    private val decimalSeparator: State<String>,
) : () -> AlertPriceFormState {

    /**
     * Currency and decimals come from the security's bid, while id comes from the security itself.
     */
    override fun invoke(): AlertPriceFormState = with(securityInfo.bid) {
        AlertPriceFormState(
            decimalSeparator = decimalSeparator.value,
            securityInfo = AlertSecurity(
                id = securityInfo.id,
                currency = currency,
                decimals = decimals
            ),
            securityPrice = uiState.value.securityPrice,
            activeAlertPrice = uiState.value.activeAlertPrice,
            isLoading = uiState.value.isButtonLoading
        )
    }

}
