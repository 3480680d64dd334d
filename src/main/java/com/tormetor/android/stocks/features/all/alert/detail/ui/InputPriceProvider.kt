/*
 * Turns the current raw input text into a BigMoney, using the security's decimal count as the
 * scale and its currency.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.runtime.MutableState
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import app.money.format.LocalizedFormatter
import app.money.format.MoneyFormatter

internal class InputPriceProvider(
    private val numberFormatter: LocalizedFormatter,
    private val uiState: AlertPriceFormState,
    private val rawInputPrice: MutableState<String>
) : () -> BigMoney {
    /**
     * numberFormatter must also implement MoneyFormatter for this cast to succeed. The raw value
     * is read on each call, so the result reflects the latest input.
     */
    override fun invoke(): BigMoney = (numberFormatter as MoneyFormatter).parseBigMoney(
        scale = uiState.securityInfo.decimals,
        inputPrice = rawInputPrice.value,
        currency = uiState.securityInfo.currency
    )
}
