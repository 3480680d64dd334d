/*
 * Drops every character that is not a letter or a digit from typed or pasted text.
 */
package com.tormetor.android.stocks.common.utils.extension

import android.text.InputFilter
import android.text.Spanned

/** Lets only letters and digits into a field. */
class AlphanumericInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter { it.isLetterOrDigit() }
        // Null keeps the input unchanged when nothing was dropped. For example, "a-b" becomes
        // "ab".
        return if (kept.length == end - start) null else kept
    }
}
