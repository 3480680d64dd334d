/*
 * Holds a progress view state and renders StepProgressBar with it whenever this composable
 * function object is invoked.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.compose.runtime.Composable
import progress.state.CurrentUserProgressViewState

internal class StepProgressBarLambda(private val state: CurrentUserProgressViewState):
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        StepProgressBar(state)
    }
}
