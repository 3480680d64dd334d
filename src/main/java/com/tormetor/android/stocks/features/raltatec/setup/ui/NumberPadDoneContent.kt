/*
 * Calls NumberPadDone again with the callback, modifier and flags captured at creation, whenever a
 * composer invokes it; the composer's own Int argument is ignored.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

@Suppress("FunctionName")
internal class NumberPadDoneContent(
    private val onBackClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(p0: Composer, p1: Int): Unit {
        // Sets the lowest bit of the captured changed value before updateChangedFlags adjusts it,
        // and passes default through untouched.
        NumberPadDone(onBackClick, modifier,
        p0,
        updateChangedFlags(changed or 1),
        default)
    }
}
