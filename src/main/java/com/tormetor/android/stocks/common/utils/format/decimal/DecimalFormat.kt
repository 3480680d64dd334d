/*
 * Formats and parses BigDecimal values with a NumberFormat that uses a Unicode minus sign and
 * half-up rounding. The formatter property reads and writes through formatterDelegate, whose
 * lambda builds the default-locale instance, and setLocale replaces it. format rewrites the
 * grouping and fraction settings on every call, so each call sets them from its own options.
 */
package com.tormetor.android.stocks.common.utils.format.decimal

import app.money.format.ThreadLocalFormat
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import kotlin.math.max

class DecimalFormat : DecimalFormatter {
    private val formatterDelegate = ThreadLocalFormat { NumberFormat.getNumberInstance().configured() }
    private var formatter by formatterDelegate

    override fun setLocale(locale: Locale) {
        formatter = NumberFormat.getNumberInstance(locale).configured()
    }

    /**
     * Every formatter, including those from setLocale, gets this minus sign and HALF_UP rounding.
     */
    private fun NumberFormat.configured(): NumberFormat = apply {
        (this as? java.text.DecimalFormat)?.negativePrefix = "\u2212"
        roundingMode = RoundingMode.HALF_UP
    }

    override fun parse(string: String?): BigDecimal {
        // Null, blank or unparsable input returns zero. Parsing stops at the first character it
        // cannot read, so "12abc" gives 12.
        if (string.isNullOrBlank()) return BigDecimal.ZERO

        return try {
            formatter.parse(string)
        } catch (e: NumberFormatException) {
            null
        } catch (e: ParseException) {
            null
        }?.let { number ->
            BigDecimal(number.toString())
        } ?: BigDecimal.ZERO
    }

    override fun format(
        quantity: BigDecimal,
        builder: DecimalFormatOptions.() -> Unit
    ): String {
        val options = DecimalFormatOptions().apply(builder)
        val symbol = options.symbol?.let { " $it" }.orEmpty()

        // Example: 1.500 strips to 1.5 with scale 1, which is raised to 2 and prints "1.50". 100
        // strips to 1E+2 with scale -2, which gives 0 places.
        val decimalPlaces =
            (options.decimalPlaces ?: quantity.stripTrailingZeros().scale())
                .run { if (this > 0) max(this, 2) else 0 }

        with(formatter) {
            isGroupingUsed = options.useGrouping

            minimumFractionDigits = decimalPlaces
            maximumFractionDigits = decimalPlaces
        }

        return formatter.format(quantity) + symbol
    }
}
