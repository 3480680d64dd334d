/*
 * Holds every screen argument of one InviteFriendsComposable call, its two changed masks and its
 * default mask, and repeats that call on the composer passed to invoke. The incoming p2 is
 * ignored, and the four callbacks are stored as given.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose

import androidx.compose.runtime.Composer
import recompose.RecomposeFlags

internal class InviteFriendsLambda(
    private val headerTitle: String,
    private val headerSubtitle: String,
    private val description: String,
    private val primaryTitle: String,
    private val secondaryTitle: String,
    private val infoItems: List<Pair<Int, String>>,
    private val loading: Boolean,
    private val onBackClick: () -> Unit,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val onHeaderClick: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // Only the first mask gets bit 0 set with or 0x1; changed1 goes through
        // RecomposeFlags.updateChangedFlags as stored, and default is forwarded untouched.
        InviteFriendsComposable(
            headerTitle = headerTitle,
            headerSubtitle = headerSubtitle,
            description = description,
            primaryTitle = primaryTitle,
            secondaryTitle = secondaryTitle,
            infoItems = infoItems,
            loading = loading,
            onBackClick = onBackClick,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            onHeaderClick = onHeaderClick,
            composer = p1,
            changed = RecomposeFlags.updateChangedFlags(changed or 0x1),
            changed1 = RecomposeFlags.updateChangedFlags(changed1),
            default = default
        )
    }
}
