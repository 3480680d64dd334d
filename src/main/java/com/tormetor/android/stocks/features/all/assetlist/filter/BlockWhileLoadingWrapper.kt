/*
 * Stores the loading flag, the modifier and the content so that BlockWhileLoading can be rendered
 * later through a parameterless invoke, with each value forwarded unchanged.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class BlockWhileLoadingWrapper(
    private val loading: Boolean,
    private val modifier: Modifier,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() = BlockWhileLoading(
        loading = loading,
        modifier = modifier,
        content = content
    )
}
