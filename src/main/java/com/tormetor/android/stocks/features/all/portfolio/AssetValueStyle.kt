/*
 * Option lambda for asset values: it sets the UserValue format style on whatever FormatOptions it
 * is given.
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions

internal val AssetValueStyle = { format: FormatOptions ->
    format.style = FormatStyle.UserValue
}
