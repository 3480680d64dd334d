/*
 * Composable lambda that shows ProgressAppBar with a close icon at the FINANCIAL_KNOWLEDGE step,
 * with 10 as the progress value.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import progress.state.CurrentUserProgressViewState

/**
 * The empty onBackClick means tapping the close icon does nothing.
 */
internal val ProgressAppBarComposableLambda1: @Composable () -> Unit = {
    ProgressAppBar(
        onBackClick = {},
        navigationIcon = R.drawable.ic_close,
        progressState = CurrentUserProgressViewState(ProgressStep.FINANCIAL_KNOWLEDGE, 10)
    )
}
