/*
 * Stores a back handler and optional icon resource and passes them to EmptyAppBar on each invoke.
 */
package com.tormetor.android.stocks.ui.appbar

import androidx.compose.runtime.Composable

internal class EmptyAppBarRecomposeLambda(
    private val onBackClick: () -> Unit,
    private val icon: Int?
) {
    @Composable
    operator fun invoke() {
        EmptyAppBar(onBackClick, icon)
    }
}
