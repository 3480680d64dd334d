package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.money.format.LocalizedFormatter
import com.tormetor.android.stocks.features.all.alert.detail.AlertUiState
import java.math.BigDecimal

/**
 * Wraps PriceForm as a no-argument composable. Unlike AlertScreenFormContent, it never shows the
 * loader and uses the caller's modifier instead of fillMaxSize.
 */
private class AlertPriceFormContent(
    private val uiState: State<AlertUiState>,
    private val numberFormatter: LocalizedFormatter,
    private val onSubmitAlert: (BigDecimal) -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() = PriceForm(
        uiState = uiState,
        numberFormatter = numberFormatter,
        onSubmitAlert = onSubmitAlert,
        modifier = modifier
    )

}
