/*
 * Sets the format options for a position's profit: user-value style with a plus sign shown.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions

fun FormatOptions.positionProfitFormat() {
    this.showPlusSign = true
    this.style = FormatStyle.UserValue
}
