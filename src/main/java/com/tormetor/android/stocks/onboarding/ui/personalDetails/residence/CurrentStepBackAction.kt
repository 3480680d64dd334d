/*
 * A click handler that sends the current step to defaultBack. The step is read at click time, and
 * while it is null the click does nothing.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.residence

import androidx.compose.runtime.State
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration

data class CurrentStepBackAction(
    private val defaultBack: (CurrentStepConfiguration) -> Unit,
    private val currentStep: State<CurrentStepConfiguration?>,
) : () -> Unit {
    override fun invoke() {
        currentStep.value?.let(defaultBack)
    }
}
