/*
 * Formats a BigDecimal fraction as a percentage with a locale percent format that rounds half up.
 * Builder options choose the fraction digits and whether signs show; since prefixes and digit
 * counts live on the one format, each call sets them first.
 */
package com.tormetor.android.stocks.common.utils.format.percentage

import app.money.format.ThreadLocalFormat
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class DecimalPercentageFormat : PercentageFormatter {

    private var decimalChangePercentageFormat: NumberFormat by ThreadLocalFormat {
        NumberFormat.getPercentInstance().apply { roundingMode = RoundingMode.HALF_UP }
    }

    /**
     * Plus and minus prefixes are applied at construction, and setLocale applies them again to its
     * new instance.
     */
    init {
        decimalChangePercentageFormat.roundingMode = RoundingMode.HALF_UP
        setShowPlusSign(true)
    }

    /**
     * Only takes effect when the format is a DecimalFormat; turning signs off clears both
     * prefixes, so negatives also lose their sign.
     */
    private fun setShowPlusSign(showSign: Boolean) {
        (decimalChangePercentageFormat as? DecimalFormat)?.apply {
            if (showSign) {
                negativePrefix = "\u2212"
                positivePrefix = "+"
            } else {
                negativePrefix = ""
                positivePrefix = ""
            }
        }
    }

    override fun setLocale(locale: Locale) {
        decimalChangePercentageFormat = NumberFormat.getPercentInstance(locale)
        decimalChangePercentageFormat.roundingMode = RoundingMode.HALF_UP
        setShowPlusSign(true)
    }

    override fun formatPercentage(
        decimal: BigDecimal?,
        builder: PercentageFormatOptions.() -> Unit
    ): String {

        val formatOptions = PercentageFormatOptions().apply(builder)

        // Without decimalPlaces, the fraction's own scale is used, capped at 2; 0.5 gives 1 digit
        // and formats as +50.0%, while a null decimal gives 2.
        val decimalsPrecision = formatOptions.decimalPlaces
            ?: decimal
                ?.scale()
                ?.coerceAtMost(2)
            ?: 2

        setShowPlusSign(formatOptions.showSign)

        decimalChangePercentageFormat.minimumFractionDigits = decimalsPrecision
        decimalChangePercentageFormat.maximumFractionDigits = decimalsPrecision

        // A null decimal is formatted as zero.
        return decimalChangePercentageFormat.format(decimal ?: BigDecimal.ZERO)
    }
}
