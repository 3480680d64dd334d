/*
 * Submits an email for verification, then reloads the step description every two seconds until it
 * stops reporting progress.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification.EmailSubmission
import com.tormetor.android.stocks.app.onboarding.kyc.email.EmailVerificationStepHandler
import kotlinx.coroutines.delay

internal suspend fun OnboardingToolViewModel.emailVerificationStep(email: String) {
    val handler = stepHandlerFactory.create(getFirstStepLink()) as EmailVerificationStepHandler
    handler.api.submitEmail(EmailSubmission(email))
    var description = handler.loadDescription()
    // Poll until the verification is no longer in progress
    while (description.inProgress) {
        // delay suspends rather than blocks, so the loop ends only when inProgress turns false or
        // the coroutine is cancelled.
        delay(2000L)
        description = handler.loadDescription()
    }
}
