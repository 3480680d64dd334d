/*
 * Holds the theme, loading flag and masks of one InviteFriendsComposablePreview call and repeats
 * that call on the composer passed to invoke, setting bit 0 on changed before
 * RecomposeFlags.updateChangedFlags.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose

import androidx.compose.runtime.Composer
import recompose.RecomposeFlags

internal class InviteFriendsPreviewFlagsLambda(
    private val darkTheme: Boolean,
    private val loading: Boolean,
    private val changed: Int,
    private val default: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        InviteFriendsComposablePreview(
            darkTheme = darkTheme,
            loading = loading,
            composer = p1,
            changed = RecomposeFlags.updateChangedFlags(changed or 0x1),
            default = default
        )
    }
}
