/*
 * A singleton format block that switches the currency options it is given to the
 * FormatStyle.UserValue style.
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions

internal object PortfolioViewModelCalculateAccountValue3: Function1<FormatOptions, Unit> {
    override fun invoke(it: FormatOptions) {
        it.style = FormatStyle.UserValue
    }
}
