/*
 * Passes the modifier, back handler, optional top bar icon resource and content unchanged to
 * OnboardingScaffold; unlike the progress variant, it takes no progress state.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ScaffoldUpdate(
    modifier: Modifier,
    onBackClick: () -> Unit,
    @DrawableRes topBarIcon: Int?,
    content: @Composable () -> Unit
) {
    OnboardingScaffold(
        modifier = modifier,
        onBackClick = onBackClick,
        topBarIcon = topBarIcon,
        content = content
    )
}
