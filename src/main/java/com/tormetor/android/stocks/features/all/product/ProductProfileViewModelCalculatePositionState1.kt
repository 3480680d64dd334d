/*
 * Sets the format options for a position's value to the user-value style.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions

fun FormatOptions.positionValueFormat() {
    this.style = FormatStyle.UserValue
}
