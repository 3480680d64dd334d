/*
 * Provides one shared callback that turns off currency display in the NoCurrencyFormatOptions
 * passed to it.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import com.tormetor.android.stocks.common.utils.format.nocurrency.NoCurrencyFormatOptions

private object FormatInput : (NoCurrencyFormatOptions) -> Unit {
    override fun invoke(options: NoCurrencyFormatOptions) {
        options.includeCurrency = false
    }
}
