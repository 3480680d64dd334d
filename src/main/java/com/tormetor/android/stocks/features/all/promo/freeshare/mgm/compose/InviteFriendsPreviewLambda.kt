/*
 * Fills InviteFriendsComposable with fixed sample texts, three sample info items and the stored
 * loading flag, and passes null for every callback. The call is skipped when p2 under mask 0xb is
 * 2 and composer.B() returns true.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.tormetor.android.stocks.R

internal class InviteFriendsPreviewLambda(
    private val loading: Boolean,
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
        // default 1920 is 0x780, which sets bits 7 to 10, matching the four null callbacks at
        // argument positions 7 to 10 counted from 0. In changed, 0x6db6 puts 0b011 into each
        // three-bit group at bits 1 to 15, one per string argument, and dirty shl 15 moves
        // loading's group into 0x380000: dirty 0x10 gives 0x80000.
        InviteFriendsComposable(
            headerTitle = "Send a share",
            headerSubtitle = "Get a share",
            description = "Get a share up to \u20ac200,-",
            primaryTitle = "Invite friends",
            secondaryTitle = "Read the terms in our Client Agreement",
            infoItems = listOf(
                Pair(
                    R.drawable.ic_mgm_item_1,
                    "100% chance to get a free share when your friends fund their account."
                ),
                Pair(
                    R.drawable.ic_mgm_item_2,
                    "Invite up to 10 friends and get a free share every time."
                ),
                Pair(
                    R.drawable.ic_mgm_item_3,
                    "Your free shares will be randomly selected, with a value between \u20ac9 and \u20ac200."
                )
            ),
            loading = loading,
            onBackClick = null,
            onPrimaryClick = null,
            onSecondaryClick = null,
            onHeaderClick = null,
            composer = p1,
            changed = ((dirty shl 15) and 0x380000) or 0x6db6,
            changed1 = 0,
            default = 1920
        )
    }
}
