/*
 * Renders the passed top bar composable as is, adding nothing around it.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.compose.runtime.Composable

@Composable
internal fun AppBarScaffoldTopBar(
    topBar: @Composable () -> Unit
) {
    topBar()
}
