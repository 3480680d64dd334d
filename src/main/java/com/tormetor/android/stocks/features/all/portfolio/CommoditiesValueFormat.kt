/*
 * Option lambda for the commodities section total; it sets the UserValue format style on the given
 * options.
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions

internal val CommoditiesValueFormat = { format: FormatOptions ->
    format.style = FormatStyle.UserValue
}
