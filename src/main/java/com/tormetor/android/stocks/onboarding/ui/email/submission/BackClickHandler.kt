/*
 * Back-button callback that hides the software keyboard and then forwards the current step
 * configuration to the back callback.
 */
package com.tormetor.android.stocks.onboarding.ui.email.submission

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration

internal class BackClickHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val onBackClick: (CurrentStepConfiguration) -> Unit,
    private val currentStep: State<CurrentStepConfiguration?>
) : () -> Unit {

    override fun invoke() {
        keyboardController?.hide()
        // With no current step the back callback is never called, so the press only hides the
        // keyboard.
        currentStep.value?.let { currentStepConfiguration ->
            onBackClick(currentStepConfiguration)
        }
    }
}
