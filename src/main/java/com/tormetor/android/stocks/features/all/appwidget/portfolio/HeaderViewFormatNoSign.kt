/*
 * Sets a FormatOptions to the user-value style with the plus sign turned off, and can be passed
 * wherever a FormatOptions lambda is expected.
 */
package com.tormetor.android.stocks.features.all.appwidget.portfolio

import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions

internal object HeaderViewFormatNoSign : (FormatOptions) -> Unit {
    override fun invoke(format: FormatOptions) {
        format.showPlusSign = false
        format.style = FormatStyle.UserValue
    }
}
