package app.ui.inputfilter

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils

/**
 * Input filter that only accepts numbers with at most the given number of
 * integer digits and up to two decimal digits
 */
class DecimalDigitsInputFilter(
    digits: Int
) : InputFilter {

    /**
     * Example with digits = 3: "123.45" and "12," match, while "1234" and "1.234" do not.
     */
    val regex = """^\d{1,$digits}([,.]\d{0,2})?$""".toRegex()

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        // Builds the text as it would read after the edit, so the whole value is checked and not
        // only the inserted characters.
        val result = TextUtils.concat(
            dest.subSequence(0, dstart),
            source.subSequence(start, end),
            dest.subSequence(dend, dest.length)
        )

        // Returning "" drops the inserted text. Null keeps the edit as typed.
        return if (!result.matches(regex)) "" else null
    }
}
