/*
 * Replays AlertComposables.AlertTopBar with arguments captured when the lambda is built. It takes
 * the top bar state, three click callbacks, a modifier and two integer flag values. The composable
 * can then be invoked again later from any Composer.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

internal class AlertTopBarLambda(
    private val state: State<AlertTopBarState>,
    private val onAssetClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val modifier: Modifier,
    private val `$changed`: Int,
    private val `$default`: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, flags: Int) {
        // The flags parameter is ignored. The captured $changed gets its low bit set and goes
        // through updateChangedFlags, while $default is forwarded unchanged.
        AlertComposables.AlertTopBar(
            state = state,
            onAssetClick = onAssetClick,
            onBackClick = onBackClick,
            onDeleteClick = onDeleteClick,
            modifier = modifier,
            `$composer` = composer,
            `$changed` = updateChangedFlags(`$changed` or 0x1),
            `$default` = `$default`,
        )
    }
}
