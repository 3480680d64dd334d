/*
 * Keeps the arguments of one ExpandedToolbar call and replays them with the given composer. The
 * stored changed value with its lowest bit set goes through ChangedFlags.updateChangedFlags in
 * place of the incoming $changed.
 */
package com.tormetor.android.stocks.ui.appbar

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeutil.ChangedFlags

/**
 * A recomposer for the [ExpandedToolbar] composable
 */
internal class ExpandedToolbarRecomposer(
    private val onClick: () -> Unit,
    private val label: String,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
        // Flags and defaults come first, then the composer, modifier, label and onClick, which is
        // not the field order.
        ExpandedToolbar(
            ChangedFlags.updateChangedFlags(changed or 1),
            default,
            `$composer`,
            modifier,
            label,
            onClick
        )
    }
}
