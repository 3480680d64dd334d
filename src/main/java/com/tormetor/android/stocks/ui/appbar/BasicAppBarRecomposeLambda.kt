/*
 * Stores a back handler, optional icon resource and optional content, and passes all three to
 * BasicAppBar when invoked.
 */
package com.tormetor.android.stocks.ui.appbar

import androidx.compose.runtime.Composable

internal class BasicAppBarRecomposeLambda(
    private val onBackClick: () -> Unit,
    private val icon: Int?,
    private val content: (@Composable () -> Unit)?
) {
    @Composable
    operator fun invoke() {
        BasicAppBar(onBackClick, icon, content)
    }
}
