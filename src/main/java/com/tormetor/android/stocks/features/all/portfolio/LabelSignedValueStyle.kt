/*
 * Option lambda for signed label values: it applies the UserValue format style and turns on
 * showPlusSign on the given options.
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions

internal val LabelSignedValueStyle = { format: FormatOptions ->
    format.style = FormatStyle.UserValue
    format.showPlusSign = true
}
