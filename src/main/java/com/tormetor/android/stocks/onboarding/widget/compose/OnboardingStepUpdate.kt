/*
 * Passes the view model, back-click handler and content straight to OnboardingStep and adds no
 * state or behavior of its own.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration

@Composable
internal fun OnboardingStepUpdate(
    viewModel: ViewModel,
    onBackClick: (CurrentStepConfiguration) -> Unit,
    content: @Composable () -> Unit
) {
    OnboardingStep(
        viewModel = viewModel,
        onBackClick = onBackClick,
        content = content
    )
}
