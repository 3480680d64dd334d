/*
 * Offset function backed by shared height state, returning the current stored height whatever
 * value it receives.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.runtime.MutableState

private class HeaderContentHeightOffsetAlt(
    private val height: MutableState<Int>
) : (Int) -> Int {

    override fun invoke(@Suppress("UNUSED_PARAMETER") ignore: Int): Int {
        return height.value
    }
}
