package com.tormetor.android.stocks.onboarding.ui.email.confirmation

internal class EmailConfirmationFinishStep(
    private val finishStepHandler: (StepFinishReason?) -> Unit,
) {
    suspend operator fun invoke() {
        // Passing null finishes the step without a specific reason.
        finishStepHandler(null)
    }
}
