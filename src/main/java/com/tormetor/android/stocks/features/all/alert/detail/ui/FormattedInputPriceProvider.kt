/*
 * Builds the display text for the price being typed. It passes PriceInputUtils.formatInput the raw
 * input, the currency position from currencySettings, and a sample that numberFormatter produces
 * from the security's currency.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.money.format.LocalizedFormatter
import priceinput.PriceInputUtils
import money.exchange.CurrencySettings

internal class FormattedInputPriceProvider(
    private val currencySettings: State<CurrencySettings>,
    private val numberFormatter: LocalizedFormatter,
    private val uiState: AlertPriceFormState,
    private val rawInputPrice: MutableState<String>
) : () -> String {
    /**
     * Both State values are read on every call, so the text follows the latest raw input and
     * currency setting.
     */
    override fun invoke(): String =
        PriceInputUtils.formatInput(
            unformattedNumber = rawInputPrice.value,
            currencyAtStart = currencySettings.value.isCurrencyAtStart,
            sampleNumber = numberFormatter.formatRaw(uiState.securityInfo.currency)
        )
}
