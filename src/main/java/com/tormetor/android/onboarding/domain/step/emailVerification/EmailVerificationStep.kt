/*
 * Drives the email verification onboarding step through ApplicationService and awaits each call in
 * turn. Once the fetched status says verified, the next link of the returned description is
 * replaced by one from the current-step call, so the flow moves past verification. Otherwise the
 * status is returned unchanged.
 */
package com.tormetor.android.onboarding.domain.step.emailVerification

import com.tormetor.android.onboarding.domain.FlowLinks
import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.NoData
import com.tormetor.android.onboarding.domain.OnboardingStepLink
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.OnboardingStep
import service.ApplicationService

class EmailVerificationStep(private val applicationService: ApplicationService) :
    OnboardingStep<EmailVerificationStatus, NoConfig> {

    override suspend fun fetchDescription(): StepDescription<EmailVerificationStatus, NoConfig> {
        val step = applicationService.getEmailVerificationStatus().await()
        // Null data gives null, which falls to the unverified branch; data of another type throws
        // ClassCastException.
        val verified = (step.data as EmailVerificationStatus?)?.verified
        if (verified == true) {
            val nextStep = applicationService.getCurrentStep().await()
            // Keeps the status data and other links and swaps only next; null step.links stays
            // null.
            return step.copy(links = step.links?.copy(next = nextStep.links?.next))
        } else {
            return step
        }
    }

    /**
     * Sends the address wrapped in EmailSubmission; the returned description carries no data.
     */
    suspend fun submitVerificationEmail(
        email: String
    ): StepDescription<NoData, NoConfig> {
        return applicationService.submitVerificationEmail(EmailSubmission(email)).await()
    }

    override suspend fun finalize(status: EmailVerificationStatus): StepDescription<EmailVerificationStatus, NoConfig> {
        val step = applicationService.getEmailVerificationStatus().await()
        // Both calls run before the check, so the current step is fetched even when unverified.
        val nextStep = applicationService.getCurrentStep().await()
        val verified = (step.data as EmailVerificationStatus?)?.verified
        if (verified == true) {
            // A null link or href also differs from the constant, so it takes this branch.
            if (nextStep.links?.next?.href != OnboardingStepLink.EMAIL_VERIFICATION) {
                return step.copy(links = step.links?.copy(next = nextStep.links?.next))
            } else {
                // The flow still points at email verification, so request the verification email again
                val email = applicationService.requestVerificationEmail().await()
                return step.copy(links = step.links?.copy(next = email.links?.next))
            }
        } else {
            return step
        }
    }
}
