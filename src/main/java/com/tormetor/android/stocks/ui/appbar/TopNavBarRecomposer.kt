/*
 * Keeps the arguments of one TopNavBar call, including a fixed headerState, and replays them with
 * the given composer. The stored changed value gets its lowest bit set and passes through
 * ChangedFlags.updateChangedFlags instead of the incoming $changed.
 */
package com.tormetor.android.stocks.ui.appbar

import androidx.compose.runtime.Composer
import composeutil.ChangedFlags

/**
 * A recomposer for the [TopNavBar] composable
 */
internal class TopNavBarRecomposer(
    private val start: Function3<HeaderState, Composer, Int, Unit>?,
    private val collapsedContent: Function2<Composer, Int, Unit>,
    private val expandedContent: Function2<Composer, Int, Unit>,
    private val headerState: HeaderState,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
        // headerState is the value captured when this object was built, not a fresh read. The
        // start slot may be null.
        TopNavBar(
            start,
            collapsedContent,
            expandedContent,
            headerState,
            `$composer`,
            ChangedFlags.updateChangedFlags(changed or 1)
        )
    }
}
