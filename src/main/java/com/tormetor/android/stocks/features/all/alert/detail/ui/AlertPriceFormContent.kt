/*
 * Renders the alert price entry form. PriceFormContent simply forwards its arguments to PriceForm.
 * AlertPriceFormContent works from an AlertPriceFormState snapshot plus shared Compose State
 * holders, and from them derives what FormLayout shows: edit mode, whether submit is enabled, the
 * formatted security price and its signed difference from the input. Its handlers write back into
 * that shared mutable state. Choosing a percentage stores it, while tapping the current price
 * clears the percentage and copies the price into the raw input text.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.money.format.LocalizedFormatter
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.utils.format.currency.format
import com.tormetor.android.stocks.features.all.alert.detail.AlertUiState
import java.math.BigDecimal
import money.exchange.CurrencySettings

private class PriceFormContent(
    private val uiState: State<AlertUiState>,
    private val numberFormatter: LocalizedFormatter,
    private val onSubmitAlert: (BigMoney) -> Unit,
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
        // editMode is true whenever an alert price already exists. Submit is enabled only when
        // some text has been entered and the input price differs from the active alert price, so
        // resubmitting an unchanged alert stays disabled.
        FormLayout(
            isLoading = uiState.isLoading,
            editMode = uiState.activeAlertPrice != null,
            enabled = rawInputPrice.value.isNotEmpty() && inputPrice.value != uiState.activeAlertPrice,
            currencyAtStart = currencySettings.value.isCurrencyAtStart,
            rawInputPrice = rawInputPrice.value,
            formattedInputPrice = formattedInputPrice.value,
            securityPrice = uiState.securityPrice?.let {
                numberFormatter.format(it)
            },
            priceDifference = uiState.securityPrice?.let {
                inputPrice.value - it
            }?.let {
                val displayAmount = numberFormatter.format(it)
                // The difference is the input minus the security price, and only strictly positive
                // results get an explicit plus. For example, an input of 105 against a price of
                // 100 shows +5, while zero and negative results appear exactly as the formatter
                // renders them.
                if (it.amount.signum() > 0) "+$displayAmount" else displayAmount
            },
            selectedPercentage = selectedPercentage.value,
            decimalPercentageFormatter = numberFormatter,
            onSubmit = { onSubmitAlert(inputPrice.value) },
            onCurrentPriceClick = {
                selectedPercentage.value = null
                uiState.securityPrice?.let {
                    // IncludeCurrencyOff keeps the currency symbol out of the editable text. When
                    // securityPrice is null, the tap only clears the selected percentage and
                    // leaves the input unchanged.
                    rawInputPrice.value = numberFormatter.formatNoCurrency(
                        it,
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
