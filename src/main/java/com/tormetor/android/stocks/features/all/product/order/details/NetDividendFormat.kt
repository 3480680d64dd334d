/*
 * Option setter for the net dividend amount: turns on the plus sign and applies the UserValue
 * format style.
 */
package com.tormetor.android.stocks.features.all.product.order.details

import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions

internal object NetDividendFormat : (FormatOptions) -> Unit {
    override fun invoke(options: FormatOptions) {
        options.showPlusSign = true
        options.style = FormatStyle.UserValue
    }
}
