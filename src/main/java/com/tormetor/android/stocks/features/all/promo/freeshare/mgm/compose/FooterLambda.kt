/*
 * Holds every argument of one Footer call and repeats that call when invoked, so the same footer
 * can be composed again later on whatever composer is passed in. The second invoke argument is
 * ignored.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose

import androidx.compose.runtime.Composer
import recompose.RecomposeFlags

internal class FooterLambda(
    private val primaryTitle: String,
    private val secondaryTitle: String,
    private val loading: Boolean,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val changed: Int,
    private val default: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        Footer(
            primaryTitle = primaryTitle,
            secondaryTitle = secondaryTitle,
            loading = loading,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            composer = p1,
            changed = RecomposeFlags.updateChangedFlags(changed or 0x1),
            default = default
        )
    }
}
