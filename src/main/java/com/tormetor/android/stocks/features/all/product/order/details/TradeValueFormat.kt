/*
 * Option setter for the trade value row: applies the UserValue style only, leaving the plus sign
 * setting alone.
 */
package com.tormetor.android.stocks.features.all.product.order.details

import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions

internal object TradeValueFormat : (FormatOptions) -> Unit {
    override fun invoke(options: FormatOptions) {
        options.style = FormatStyle.UserValue
    }
}
