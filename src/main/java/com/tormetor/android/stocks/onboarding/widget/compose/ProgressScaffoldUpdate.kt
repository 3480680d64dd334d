/*
 * Builds the screen through OnboardingProgressScaffold, passing the back handler, progress view
 * state, optional top bar icon resource and content on as given, with nothing changed or added.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import progress.state.CurrentUserProgressViewState

@Composable
internal fun ProgressScaffoldUpdate(
    onBackClick: () -> Unit,
    @DrawableRes topBarIcon: Int?,
    progressViewState: CurrentUserProgressViewState,
    content: @Composable () -> Unit
) {
    OnboardingProgressScaffold(
        onBackClick = onBackClick,
        progressViewState = progressViewState,
        topBarIcon = topBarIcon,
        content = content
    )
}
