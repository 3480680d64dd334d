/*
 * Replays one EmptyDayItem call with its captured modifier and flags. The incoming flags are
 * ignored, and the saved changed value is forwarded with its lowest bit set.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeutil.ComposeUtil
import kotlin.Unit

internal class EmptyDayItemCall(
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultMask: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        EmptyDayItem(modifier, composer, ComposeUtil.updateChangedFlags(changed or 1), defaultMask)
    }
}
