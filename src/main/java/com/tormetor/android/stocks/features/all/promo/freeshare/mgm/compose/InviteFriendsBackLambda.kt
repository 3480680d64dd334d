/*
 * Composes the back-arrow icon button that calls onBackClick, unless the skip check on p2 and
 * composer.B() ends invoke first.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.IconButtons

internal class InviteFriendsBackLambda(
    private val onBackClick: () -> Unit,
    private val dirty: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        if ((p2 and 0xb) == 2) {
            val composer = p1 as ComposerImpl
            if (composer.B()) {
                composer.V()
                return
            }
        }
        // The button's changed bits are bits 22 to 24 of the caller's dirty mask: dirty 0xC00000
        // gives (0xC00000 shr 21) and 0xe = 0x6.
        IconButtons.iconButton(R.drawable.ic_back_arrow, (dirty shr 21) and 0xe, 4, p1, onBackClick, false)
    }
}
