/*
 * Holds the icon resource, text and changed flags of one TicketItem call and repeats it on the
 * composer passed to invoke, setting bit 0 on changed before RecomposeFlags.updateChangedFlags; p2
 * is ignored.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose

import androidx.compose.runtime.Composer
import recompose.RecomposeFlags

internal class TicketItemLambda(
    private val icon: Int,
    private val text: String,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        TicketItem(
            icon = icon,
            text = text,
            composer = p1,
            changed = RecomposeFlags.updateChangedFlags(changed or 0x1)
        )
    }
}
