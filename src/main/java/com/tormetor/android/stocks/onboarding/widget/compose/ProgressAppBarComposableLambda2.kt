/*
 * Composable lambda with the same content as ProgressAppBarComposableLambda1: a close icon, the
 * FINANCIAL_KNOWLEDGE step and 10 as the progress value.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import progress.state.CurrentUserProgressViewState

/**
 * The back handler is an empty lambda, so the close icon has no effect.
 */
internal val ProgressAppBarComposableLambda2: @Composable () -> Unit = {
    ProgressAppBar(
        onBackClick = {},
        navigationIcon = R.drawable.ic_close,
        progressState = CurrentUserProgressViewState(ProgressStep.FINANCIAL_KNOWLEDGE, 10)
    )
}
