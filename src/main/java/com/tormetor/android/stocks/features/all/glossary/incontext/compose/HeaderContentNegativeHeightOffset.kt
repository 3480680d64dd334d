/*
 * Offset function returning the negated shared height and ignoring its argument, so a stored 120
 * gives -120.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.runtime.MutableState

private class HeaderContentNegativeHeightOffset(
    private val height: MutableState<Int>
) : (Int) -> Int {

    override fun invoke(@Suppress("UNUSED_PARAMETER") full: Int): Int {
        return -height.value
    }
}
