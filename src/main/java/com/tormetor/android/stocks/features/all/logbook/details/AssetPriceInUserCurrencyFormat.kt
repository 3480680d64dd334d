/*
 * Formats asset prices with the UserValue style and no plus sign, changing the FormatOptions
 * object it receives in place.
 */
package com.tormetor.android.stocks.features.all.logbook.details

import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions

internal object AssetPriceInUserCurrencyFormat : (FormatOptions) -> Unit {

    override fun invoke(options: FormatOptions) {
        options.showPlusSign = false
        options.style = FormatStyle.UserValue
    }
}
