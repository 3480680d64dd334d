/*
 * Back-press action that reports the current onboarding step to onBackClick, typed as a function
 * of OnBackPressedCallback so it fits the addCallback lambda.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration

internal class StepBackCallback(
    private val onBackClick: (CurrentStepConfiguration) -> Unit,
    private val currentStep: State<CurrentStepConfiguration?>
) : (OnBackPressedCallback) -> Unit {

    override fun invoke(onBackPressedCallback: OnBackPressedCallback) {
        // While the step is null, the press is still consumed but nothing is called.
        currentStep.value?.let(onBackClick)
    }
}
