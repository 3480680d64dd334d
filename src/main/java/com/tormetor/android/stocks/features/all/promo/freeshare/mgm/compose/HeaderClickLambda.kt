/*
 * Holds the title, subtitle, click handler and changed flags of one Header call and repeats it on
 * the composer passed to invoke. The stored flags get bit 0 set and then go through
 * RecomposeFlags.updateChangedFlags, and p2 is ignored.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose

import androidx.compose.runtime.Composer
import recompose.RecomposeFlags

internal class HeaderClickLambda(
    private val headerTitle: String,
    private val headerSubtitle: String,
    private val onHeaderClick: () -> Unit,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        Header(
            headerTitle = headerTitle,
            headerSubtitle = headerSubtitle,
            onHeaderClick = onHeaderClick,
            composer = p1,
            changed = RecomposeFlags.updateChangedFlags(changed or 0x1)
        )
    }
}
