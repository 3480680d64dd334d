/*
 * Holds the modifier (null allowed), changed flags and default mask of one TicketLine call and
 * repeats it on the composer passed to invoke, setting bit 0 on changed before
 * RecomposeFlags.updateChangedFlags.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import recompose.RecomposeFlags

internal class TicketLineLambda(
    private val modifier: Modifier?,
    private val changed: Int,
    private val default: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        TicketLine(
            modifier = modifier,
            composer = p1,
            changed = RecomposeFlags.updateChangedFlags(changed or 0x1),
            default = default
        )
    }
}
