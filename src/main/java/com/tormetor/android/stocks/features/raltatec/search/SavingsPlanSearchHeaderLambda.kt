/*
 * Replays a SavingsPlanSearchHeader call with the stored text, enabled flag and modifier whenever
 * invoked with a composer. The invoke flags go unused; changed gets its lowest bit set for
 * ChangedFlags.update, e.g. 8 becomes 9, and default passes unchanged.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.BoxedString
import recompose.ChangedFlags

/**
 * Recomposes [SavingsPlanSearchHeader] with the captured arguments.
 */
internal class SavingsPlanSearchHeaderLambda(
    private val text: BoxedString,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        SavingsPlanSearchHeader(
            text,
            enabled,
            modifier,
            composer,
            ChangedFlags.update(changed or 1),
            default
        )
    }
}
