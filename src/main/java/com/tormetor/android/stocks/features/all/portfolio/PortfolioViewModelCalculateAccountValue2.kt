/*
 * A reusable currency-format block that sets the style on the options it receives to
 * FormatStyle.UserValue.
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions

internal object PortfolioViewModelCalculateAccountValue2: Function1<FormatOptions, Unit> {
    override fun invoke(it: FormatOptions) {
        it.style = FormatStyle.UserValue
    }
}
