package com.tormetor.android.stocks.onboarding.ui.email.social

import androidx.compose.runtime.State
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription

/**
 * Trigger next screens
 * When an email confirmation is ready, we go to the email confirmation screen
 * On finish step, we pass it to the finish step handler
 */
internal class SocialEmailSubmissionScreenGoToLambda(
    private val goToEmailConfirmation: (String) -> Unit,
    private val finishStepHandler: (StepDescription) -> Unit,
    private val emailConfirmationReady: State<String?>,
    private val finishStep: State<StepDescription?>,
) {
    operator fun invoke() {
        emailConfirmationReady.value?.let {
            goToEmailConfirmation(it)
        }
        // The two checks are independent. If both values are set, both handlers run, with email
        // confirmation first.
        finishStep.value?.let {
            finishStepHandler(it)
        }
    }
}
