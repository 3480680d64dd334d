/*
 * Another (FormatOptions) -> Unit object with the same single effect of setting style to
 * UserValue; other options are left unchanged.
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions

internal object PortfolioSectionsFormat6 : (FormatOptions) -> Unit {
    override fun invoke(format: FormatOptions) {
        format.style = FormatStyle.UserValue
    }
}
