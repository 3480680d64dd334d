/*
 * Chooses between a full-size loader and the price form for the alert screen body. The loading
 * flag is AlertScreenIsLoading wrapped in derivedStateOf, so this composable is only invalidated
 * when isLoading flips, not on every other change to the UI state.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.money.format.LocalizedFormatter
import com.tormetor.android.stocks.features.all.alert.detail.AlertUiState

internal class AlertScreenFormContent(
    private val uiState: State<AlertUiState>,
    private val numberFormatter: LocalizedFormatter,
    private val onSubmitAlert: (BigMoney) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // remember has no keys, so the derived state built on first composition is reused on later
        // recompositions, together with the uiState holder it captured then.
        val isLoading by remember {
            derivedStateOf(AlertScreenIsLoading(uiState))
        }

        if (isLoading) {
            Loader(
                modifier = Modifier.fillMaxSize()
            )
        } else {
            PriceForm(
                uiState = uiState,
                numberFormatter = numberFormatter,
                onSubmitAlert = onSubmitAlert,
                modifier = Modifier.fillMaxSize()
            )
        }
    }

}
