/*
 * Sets the option that leaves the currency out of NoCurrencyFormatOptions. It is used as the
 * configuration block passed to formatNoCurrency.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import com.tormetor.android.stocks.common.utils.format.nocurrency.NoCurrencyFormatOptions

// Formats an amount without its currency.
internal object IncludeCurrencyOff : (NoCurrencyFormatOptions) -> Unit {
    override fun invoke(options: NoCurrencyFormatOptions) {
        // No other option is touched.
        options.includeCurrency = false
    }
}
