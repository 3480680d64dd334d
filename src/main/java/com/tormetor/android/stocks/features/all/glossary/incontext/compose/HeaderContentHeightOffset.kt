/*
 * Turns a shared height state into an offset function that ignores its argument and returns the
 * stored height.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.runtime.MutableState

private class HeaderContentHeightOffset(
    private val height: MutableState<Int>
) : (Int) -> Int {

    override fun invoke(@Suppress("UNUSED_PARAMETER") full: Int): Int {
        return height.value
    }
}
