/*
 * Turns a locale's short date style into a numeric day, month and year pattern with full-width
 * fields, along with its separator and a display form of that pattern. setupPattern must run
 * before any of the three lateinit properties is read.
 */
package com.tormetor.android.stocks.common.utils.format.date

import android.content.Context
import com.tormetor.android.stocks.R
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class FullDateFormatter(val locale: Locale, private val timeZone: DateTimeZone) {
    lateinit var formatter: DateTimeFormatter
    lateinit var datePattern: String
        private set
    lateinit var dateSeparator: String
        private set

    fun setupPattern(context: Context) {
        val javaPattern = SimpleDateFormat(DateTimeFormat.patternForStyle("S-", locale), locale)
            .toPattern()
        // The first non-letter is the separator, e.g. "/" from "M/d/yy". A pattern with no
        // non-letter makes first throw.
        dateSeparator = javaPattern.first { !it.isLetter() }.toString()
        // Each pattern letter once, in order, widened to its full form ("dd", "MM", "yyyy")
        val joda = javaPattern.filter { it.isLetter() }
            .toSet()
            .joinToString(dateSeparator) { currChar ->
                "ddMMyyyy".filter { it == currChar }
            }

        // For "M/d/yy", joda is "MM/dd/yyyy". formatter compiles that, while datePattern swaps
        // each letter, ignoring case, for its resource symbol.
        datePattern = joda
            .replace("d", context.getString(R.string.short_date_pattern_symbol_d), true)
            .replace("M", context.getString(R.string.short_date_pattern_symbol_m), true)
            .replace("y", context.getString(R.string.short_date_pattern_symbol_y), true)

        formatter = DateTimeFormat
            .forPattern(joda)
            .withLocale(locale)
            .withZone(timeZone)
    }
}
