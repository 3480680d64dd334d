package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.utils.format.currency.format
import app.money.format.LocalizedFormatter
import money.exchange.CurrencySettings
import java.math.BigDecimal

internal class AlertPriceFormContent(
    private val uiState: AlertPriceFormState,
    private val currencySettings: State<CurrencySettings>,
    private val numberFormatter: LocalizedFormatter,
    private val onSubmitAlert: (BigMoney) -> Unit,
    private val inputPrice: State<BigMoney>,
    private val selectedPercentage: MutableState<AlertPercentage?>,
    private val rawInputPrice: MutableState<String>,
    private val formattedInputPrice: State<String>
) {
    @Composable
    fun Content() {
        FormLayout(
            isLoading = uiState.isLoading,
            editMode = uiState.activeAlertPrice != null,
            enabled = rawInputPrice.value.isNotEmpty() && inputPrice.value != uiState.activeAlertPrice,
            currencyAtStart = currencySettings.value.isCurrencyAtStart,
            rawInputPrice = rawInputPrice.value,
            formattedInputPrice = formattedInputPrice.value,
            securityPrice = uiState.securityPrice?.let {
                numberFormatter.format(bigMoney = it)
            },
            priceDifference = uiState.securityPrice?.let {
                // Input minus current price, e.g. 700 - 693.21 = 6.79.
                inputPrice.value.subtract(it)
            }?.let {
                val displayAmount = numberFormatter.format(bigMoney = it)
                // Only amounts above zero get a "+", so 6.79 shows as "+6.79" and zero shows
                // unsigned.
                if (it.compareTo(BigDecimal.ZERO) > 0) "+$displayAmount" else displayAmount
            },
            selectedPercentage = selectedPercentage.value,
            decimalPercentageFormatter = numberFormatter,
            onSubmit = { onSubmitAlert(inputPrice.value) },
            onCurrentPriceClick = {
                selectedPercentage.value = null
                uiState.securityPrice?.let {
                    // The price is written without its currency so it parses back like typed
                    // input.
                    rawInputPrice.value = numberFormatter.format(
                        amount = it,
                        IncludeCurrencyOff
                    )
                }
            },
            onPercentageSelected = {
                selectedPercentage.value = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        )
    }
}
