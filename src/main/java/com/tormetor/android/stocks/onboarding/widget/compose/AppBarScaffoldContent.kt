/*
 * Renders the passed composable content as is, adding no layout.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.compose.runtime.Composable

@Composable
internal fun AppBarScaffoldContent(
    content: @Composable () -> Unit
) {
    content()
}
