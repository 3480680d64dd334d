/*
 * Holds two identical composable lambdas that render UsernameScreen with fixed arguments:
 * personal-details progress at 33, a fresh FocusRequester, two empty strings and a null.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.username

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import progress.state.CurrentUserProgressViewState

/**
 * The object is private, so these lambdas can be reached only from this file.
 */
private object UsernameScreenLambdas {
    val previousFunc1: @Composable () -> Unit = {
        UsernameScreen(
            CurrentUserProgressViewState(ProgressStep.PERSONAL_DETAILS, 33),
            FocusRequester(),
            "",
            null,
            "",
        )
    }

    val previousFunc2: @Composable () -> Unit = {
        UsernameScreen(
            CurrentUserProgressViewState(ProgressStep.PERSONAL_DETAILS, 33),
            FocusRequester(),
            "",
            null,
            "",
        )
    }
}
