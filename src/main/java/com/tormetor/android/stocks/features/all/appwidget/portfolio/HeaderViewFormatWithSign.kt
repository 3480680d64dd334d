/*
 * Works like HeaderViewFormatNoSign except that showPlusSign is set to true, so the user-value
 * style is applied with the plus sign enabled.
 */
package com.tormetor.android.stocks.features.all.appwidget.portfolio

import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions

internal object HeaderViewFormatWithSign : (FormatOptions) -> Unit {
    override fun invoke(format: FormatOptions) {
        format.showPlusSign = true
        format.style = FormatStyle.UserValue
    }
}
