/*
 * Keeps the arguments of one CollapsedToolbar call and replays them with the given composer. The
 * stored changed value gets its lowest bit set and passes through ChangedFlags.updateChangedFlags,
 * while the incoming $changed is not read.
 */
package com.tormetor.android.stocks.ui.appbar

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeutil.ChangedFlags

/**
 * a recomposer for the [CollapsedToolbar] composable
 */
internal class CollapsedToolbarRecomposer(
    private val title: String,
    private val modifier: Modifier,
    private val subtitle: String,
    private val end: Function2<Composer, Int, Unit>,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
        // Flags and defaults lead here. title and subtitle are both String, so swapping them would
        // still compile but would show the wrong text.
        CollapsedToolbar(
            ChangedFlags.updateChangedFlags(changed or 1),
            default,
            `$composer`,
            modifier,
            title,
            subtitle,
            end
        )
    }
}
