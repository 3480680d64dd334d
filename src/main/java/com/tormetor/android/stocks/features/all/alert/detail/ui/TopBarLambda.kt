/*
 * Replays AlertComposables.TopBar with loose arguments captured when the lambda is built. These
 * are the title, the visibility and loading flags, three callbacks, a modifier and two flag ints.
 * Unlike AlertTopBarLambda, it passes plain values instead of a State.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class TopBarLambda(
    private val title: String,
    private val showAssetLink: Boolean,
    private val showDelete: Boolean,
    private val deleteButtonLoading: Boolean,
    private val onAssetClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val modifier: Modifier,
    private val `$changed`: Int,
    private val `$default`: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored. The low bit of the captured $changed is set and passed
        // through updateChangedFlags, and $default is passed unchanged.
        AlertComposables.TopBar(
            title = title,
            showAssetLink = showAssetLink,
            showDelete = showDelete,
            deleteButtonLoading = deleteButtonLoading,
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
