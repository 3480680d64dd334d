/*
 * Acts as a backspace for the price input: each call clears the selected percentage and removes
 * the last character of the raw input.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.runtime.MutableState

internal class ClearLastDigitAction(
    private val selectedPercentage: MutableState<AlertPercentage?>,
    private val rawInputPrice: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        selectedPercentage.value = null
        // An empty string stays empty.
        rawInputPrice.value = rawInputPrice.value.dropLast(1)
    }
}
