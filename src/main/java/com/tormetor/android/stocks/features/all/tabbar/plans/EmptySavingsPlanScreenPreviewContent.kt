/*
 * Preview entry that wraps planTabLambda4 in BuxTheme inside restart group -686444496. It then
 * registers a new copy of itself carrying the adjusted flags, so later recompositions re-enter
 * this same body.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.tormetor.android.stocks.ui.theme.BuxTheme
import kotlin.jvm.internal.Lambda

// Renders the empty savings plan preview and re-registers itself for recomposition.
internal class EmptySavingsPlanScreenPreviewContent(
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        val flags = updateChangedFlags(changed or 1)
        composer.startRestartGroup(-686444496)
        if (flags == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Flags 48 put 0b011 in the second argument's slot, and default mask 1 marks the first
            // argument, false, as defaulted.
            BuxTheme(false, SavingsPlanTabComposables.planTabLambda4, composer, 48, 1)
        }
        composer.endRestartGroup()?.updateScope(EmptySavingsPlanScreenPreviewContent(flags))
    }
}
