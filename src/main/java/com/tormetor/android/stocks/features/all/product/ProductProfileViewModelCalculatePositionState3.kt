/*
 * Sets the format options for a position's change: user-value style with a plus sign shown.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions

fun FormatOptions.positionChangeFormat() {
    this.showPlusSign = true
    this.style = FormatStyle.UserValue
}
