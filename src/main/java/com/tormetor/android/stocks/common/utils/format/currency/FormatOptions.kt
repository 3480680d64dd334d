/*
 * Mutable options set by the format builder lambdas; the defaults give no plus sign and the
 * Default style.
 */
package com.tormetor.android.stocks.common.utils.format.currency

import com.tormetor.android.stocks.common.utils.format.FormatStyle

class FormatOptions {
    var showPlusSign: Boolean = false

    var style: FormatStyle = FormatStyle.Default

    fun applyStyle(style: FormatStyle) {
        this.style = style
    }
}
