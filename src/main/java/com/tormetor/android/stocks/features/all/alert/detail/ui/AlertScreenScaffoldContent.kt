/*
 * Provides the alert screen's scaffold body as a composable that receives PaddingValues. It
 * applies that padding to RequestNotifications with the "ALERTS" argument. As content, it passes
 * an AlertScreenFormContent built from the same state, formatter and submit callback.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.money.format.LocalizedFormatter
import com.tormetor.android.stocks.features.all.alert.detail.AlertUiState

private class AlertScreenScaffoldContent(
    private val uiState: State<AlertUiState>,
    private val numberFormatter: LocalizedFormatter,
    private val onSubmitAlert: (BigMoney) -> Unit
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(padding: PaddingValues) {
        // Passing "ALERTS" positionally after the named modifier compiles only because modifier is
        // RequestNotifications' first parameter and the string fills the second.
        RequestNotifications(
            modifier = Modifier.padding(padding),
            "ALERTS",
            content = AlertScreenFormContent(
                uiState = uiState,
                numberFormatter = numberFormatter,
                onSubmitAlert = onSubmitAlert,
            ),
        )
    }

}
