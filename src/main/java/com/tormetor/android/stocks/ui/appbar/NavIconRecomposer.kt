/*
 * Keeps the arguments of one NavIcon call and replays them with the given composer. The stored
 * changed value, with its lowest bit set, goes through ChangedFlags.updateChangedFlags.
 */
package com.tormetor.android.stocks.ui.appbar

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeutil.ChangedFlags

/**
 * A recomposer for the [NavIcon] composable
 */
internal class NavIconRecomposer(
    private val onBackPress: () -> Unit,
    private val modifier: Modifier,
    private val drawableRes: Int,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
        // drawableRes and the flags come first, while onBackPress is passed last, after the
        // modifier.
        NavIcon(
            drawableRes,
            ChangedFlags.updateChangedFlags(changed or 1),
            default,
            `$composer`,
            modifier,
            onBackPress
        )
    }
}
