/*
 * Creates the raw input state at its starting value. That is the active alert price formatted
 * without a currency, or an empty string when activeAlertPrice is null.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.money.format.LocalizedFormatter

internal class RawInputPriceProvider(
    private val uiState: AlertPriceFormState,
    private val numberFormatter: LocalizedFormatter
) : () -> MutableState<String> {
    /**
     * Each call returns a new MutableState, so the caller must keep the returned instance for
     * typed input to persist.
     */
    override fun invoke(): MutableState<String> = mutableStateOf(
        uiState.activeAlertPrice?.let {
            numberFormatter.formatNoCurrency(
                it,
                IncludeCurrencyOff
            )
        } ?: ""
    )
}
