/*
 * Sets no-currency format options to the user-value style and changes nothing else, leaving every
 * other option as the caller passed it.
 */
package com.tormetor.android.stocks.features.all.appwidget.portfolio

import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.nocurrency.NoCurrencyFormatOptions

internal object StockValueFormatNoCurrency : (NoCurrencyFormatOptions) -> Unit {
    override fun invoke(format: NoCurrencyFormatOptions) {
        format.style = FormatStyle.UserValue
    }
}
