/*
 * Holds the back-click handler, optional icon and progress state, and passes them to
 * ProgressAppBar each time this composable function object is invoked.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.compose.runtime.Composable
import progress.state.CurrentUserProgressViewState

class ProgressAppBarCallLambda(
    private val onBackClick: () -> Unit,
    private val icon: Int?,
    private val progressState: CurrentUserProgressViewState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ProgressAppBar(onBackClick, icon, progressState)
    }
}
