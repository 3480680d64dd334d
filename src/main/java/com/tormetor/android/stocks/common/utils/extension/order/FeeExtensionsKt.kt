/*
 * Formats a percentage fee for display, without a sign.
 */
package com.tormetor.android.stocks.common.utils.extension.order

import com.tormetor.android.stocks.common.domain.model.order.PercentageFeeValue
import java.math.BigDecimal
import app.money.format.MoneyFormatter as NumberFormats

fun PercentageFeeValue.getFormattedPercentage(formatter: NumberFormats): String {
    // The value is stored in percent, so 1.5 becomes 0.015 for the formatter; its scale is 1, so
    // two decimals are shown.
    val fraction = value.divide(BigDecimal.valueOf(100))
    return formatter.formatPercentage(fraction) {
        val scale = value.scale()
        decimalPlaces = if (scale < 2) 2 else scale // always at least 2 decimals
        showSign = false
    }
}
