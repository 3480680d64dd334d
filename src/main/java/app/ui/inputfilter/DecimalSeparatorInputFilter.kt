/*
 * Swaps the alternate separator in each inserted text; the existing field text is never checked.
 */
package app.ui.inputfilter

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filter that replaces the other decimal separator with the given one
 */
class DecimalSeparatorInputFilter(val separator: Char) : InputFilter {

    /**
     * Any separator other than a comma maps to ",".
     */
    val alternateSeparator = if (separator == ',') "." else ","

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val sourceString = source.subSequence(start, end).toString()
        // With separator ',', inserting "3.5" returns "3,5"; null keeps the insertion as typed.
        return if (sourceString.contains(alternateSeparator)) {
            sourceString.replace(alternateSeparator, separator.toString())
        } else {
            null
        }
    }
}
