/*
 * Draws the top bar through ProgressAppBar, passing the back handler, the optional icon drawable
 * resource and the current progress view state unchanged.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import progress.state.CurrentUserProgressViewState

@Composable
internal fun ProgressScaffoldTopBar(
    onBackClick: () -> Unit,
    @DrawableRes topBarIcon: Int?,
    progressViewState: CurrentUserProgressViewState
) {
    ProgressAppBar(
        onBackClick = onBackClick,
        topBarIcon = topBarIcon,
        progressViewState = progressViewState
    )
}
