/*
 * Holds the title and changed flags of one TicketDescription call and repeats it on the composer
 * passed to invoke, with bit 0 set before RecomposeFlags.updateChangedFlags.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose

import androidx.compose.runtime.Composer
import recompose.RecomposeFlags

internal class TicketDescriptionLambda(
    private val title: String,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        TicketDescription(title = title, composer = p1, changed = RecomposeFlags.updateChangedFlags(changed or 0x1))
    }
}
