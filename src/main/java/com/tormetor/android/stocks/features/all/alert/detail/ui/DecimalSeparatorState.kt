/*
 * Exposes the decimal separator of the current currency settings as a () -> String that reads
 * State anew on every call.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.runtime.State
import money.exchange.CurrencySettings

internal class DecimalSeparatorState(
    private val currencySettings: State<CurrencySettings>
) : () -> String {

    override fun invoke(): String = currencySettings.value.decimalSeparator

}
