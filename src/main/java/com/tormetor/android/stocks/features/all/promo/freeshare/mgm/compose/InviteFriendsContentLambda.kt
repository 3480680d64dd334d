/*
 * Holds the description, modifier, info items and flags of one Content call and repeats that call
 * on the composer passed to invoke. The stored changed value gets bit 0 set before
 * RecomposeFlags.updateChangedFlags, and p2 is ignored.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import recompose.RecomposeFlags

internal class InviteFriendsContentLambda(
    private val description: String,
    private val modifier: Modifier,
    private val infoItems: List<Pair<Int, String>>,
    private val changed: Int,
    private val default: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        Content(
            description = description,
            modifier = modifier,
            infoItems = infoItems,
            composer = p1,
            changed = RecomposeFlags.updateChangedFlags(changed or 0x1),
            default = default
        )
    }
}
