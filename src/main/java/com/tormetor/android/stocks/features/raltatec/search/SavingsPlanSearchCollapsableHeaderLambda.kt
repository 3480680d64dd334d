/*
 * Replays a SavingsPlanSearchCollapsableHeader call with the stored section, enabled and collapsed
 * flags and onClick. The invoke flags are ignored; the stored changed value gets its lowest bit
 * set before ChangedFlags.update, e.g. 2 becomes 3.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.runtime.Composer
import recompose.ChangedFlags

/**
 * Recomposes [SavingsPlanSearchCollapsableHeader] with the captured arguments.
 */
internal class SavingsPlanSearchCollapsableHeaderLambda(
    private val item: CollapsableSection,
    private val enabled: Boolean,
    private val isCollapsed: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        SavingsPlanSearchCollapsableHeader(
            item,
            enabled,
            isCollapsed,
            onClick,
            composer,
            ChangedFlags.update(changed or 1)
        )
    }
}
