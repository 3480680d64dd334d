/*
 * Formats an integer as a locale-aware ordinal through ICU MessageFormat's ordinal argument on API
 * 24 and above. Where no formatter exists, the plain number text is returned.
 */
package com.tormetor.android.stocks.common.utils.format.ordinal

import android.icu.text.MessageFormat
import android.os.Build
import androidx.annotation.RequiresApi
import app.money.format.ThreadLocalFormat
import java.util.Locale

class OrdinalFormat : OrdinalFormatter {

    private var formatter: MessageFormat? by ThreadLocalFormat {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale.getDefault().ordinalMessageFormat
        } else {
            null
        }
    }

    override fun setLocale(locale: Locale) {
        formatter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale.ordinalMessageFormat
        } else {
            null
        }
    }

    /**
     * A null formatter, from an older API level or a pattern that threw IllegalArgumentException,
     * yields number.toString().
     */
    override fun formatOrdinal(number: Int): String =
        formatter?.format(arrayOf(number)) ?: number.toString()

    @get:RequiresApi(Build.VERSION_CODES.N)
    private val Locale.ordinalMessageFormat: MessageFormat?
        get() = try {
            MessageFormat("{0,ordinal}", this)
        } catch (e: IllegalArgumentException) {
            null
        }
}
