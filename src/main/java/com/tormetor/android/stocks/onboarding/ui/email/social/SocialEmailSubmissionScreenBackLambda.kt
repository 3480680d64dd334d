/*
 * Back handler that first hides the software keyboard, then passes the current step configuration
 * to onBackClick.
 */
package com.tormetor.android.stocks.onboarding.ui.email.social

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class SocialEmailSubmissionScreenBackLambda(
    private val keyboardController: SoftwareKeyboardController?,
    private val onBackClick: (CurrentStepConfiguration) -> Unit,
    private val currentStep: State<CurrentStepConfiguration?>,
) : Lambda<Unit>(0),
    Function0<Unit> {
    /**
     * When the step state is still null, the press is dropped without calling onBackClick, though
     * the keyboard is hidden either way.
     */
    override fun invoke() {
        keyboardController?.hide()
        currentStep.value?.let(onBackClick)
    }
}
