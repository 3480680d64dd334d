/*
 * Passes the modifier, top bar and content unchanged to OnboardingAppBarScaffold and adds no state
 * or behavior of its own.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun AppBarScaffoldUpdate(
    modifier: Modifier,
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    OnboardingAppBarScaffold(
        modifier = modifier,
        topBar = topBar,
        content = content
    )
}
