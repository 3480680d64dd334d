/*
 * Formats a fraction as a whole-number percentage. It uses no locale, no options and not kind.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import com.tormetor.android.stocks.common.utils.format.percentage.PercentageFormatOptions
import com.tormetor.android.stocks.common.utils.format.percentage.PercentageFormatter
import java.math.BigDecimal
import java.util.Locale

class WholePercentFormatter(val kind: Int) : PercentageFormatter {

    /**
     * Multiplies by 100 and truncates toward zero with toInt. For example, 0.1234 becomes 12.34,
     * which gives "12%". The builder options are never applied.
     */
    override fun formatPercentage(
        value: BigDecimal?,
        builder: PercentageFormatOptions.() -> Unit,
    ): String =
        "${
            value?.multiply(BigDecimal.valueOf(100.toLong()))?.toInt()
        }%"

    /**
     * Locale changes are accepted but have no effect on the output.
     */
    override fun setLocale(locale: Locale) {}
}
