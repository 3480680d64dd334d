/*
 * Returns minus the shared height state's current value for any input, so a stored 80 yields -80.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.runtime.MutableState

private class HeaderContentNegativeHeightOffsetAlt(
    private val height: MutableState<Int>
) : (Int) -> Int {

    override fun invoke(@Suppress("UNUSED_PARAMETER") ignore: Int): Int {
        return -height.value
    }
}
