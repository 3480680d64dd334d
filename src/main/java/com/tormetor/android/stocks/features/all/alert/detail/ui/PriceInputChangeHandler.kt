/*
 * Handles each typed input. The input is kept only if PriceInputUtils.isAcceptableInput accepts
 * it, given the current raw text, the decimal separator and the security's decimal count.
 * Otherwise it is dropped.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.runtime.MutableState
import priceinput.PriceInputUtils

internal class PriceInputChangeHandler(
    private val uiState: AlertPriceFormState,
    private val rawInputPrice: MutableState<String>
) : (String) -> Unit {
    override fun invoke(input: String) {
        if (PriceInputUtils.isAcceptableInput(
                currentInput = rawInputPrice.value,
                unformattedNumber = input,
                decimalSeparator = uiState.decimalSeparator,
                unformattedInputDigitsCount = uiState.securityInfo.decimals
            )
        ) {
            // appendInput builds the new text from the old text, so it must read rawInputPrice
            // before the assignment. Rejected input leaves the state unchanged and reports
            // nothing.
            rawInputPrice.value =
                PriceInputUtils.appendInput(
                    currentInput = rawInputPrice.value,
                    unformattedNumber = input,
                    decimalSeparator = uiState.decimalSeparator
                )
        }
    }
}
