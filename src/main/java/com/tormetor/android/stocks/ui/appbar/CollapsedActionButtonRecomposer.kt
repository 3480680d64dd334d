/*
 * Keeps the arguments of one CollapsedActionButton call and replays them when invoked. The
 * incoming $changed is ignored; the stored changed value, with its lowest bit set, goes through
 * ChangedFlags.updateChangedFlags instead.
 */
package com.tormetor.android.stocks.ui.appbar

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeutil.ChangedFlags

/**
 * a recomposer for the [CollapsedActionButton] composable
 */
internal class CollapsedActionButtonRecomposer(
    private val onClick: () -> Unit,
    private val drawableRes: Int,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
        // The call's order is not the field order: drawableRes and the flags come first, then the
        // composer, modifier and onClick.
        CollapsedActionButton(
            drawableRes,
            ChangedFlags.updateChangedFlags(changed or 1),
            default,
            `$composer`,
            modifier,
            onClick
        )
    }
}
