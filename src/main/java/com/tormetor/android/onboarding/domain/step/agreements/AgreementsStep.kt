/*
 * Loads the agreements step description from ApplicationService and sends the user's answers back.
 * Each call suspends until the awaited service result is ready.
 */
package com.tormetor.android.onboarding.domain.step.agreements

import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.OnboardingStep
import s7.ApplicationService

class AgreementsStep(
    private val applicationService: ApplicationService
) : OnboardingStep<AgreementsDetails, NoConfig> {

    override suspend fun fetchDescription() = applicationService.getAgreements().await()

    override suspend fun finalize(details: AgreementsDetails?): StepDescription<AgreementsDetails, NoConfig> {
        // Sending needs details, so a null value fails at once with IllegalStateException, before
        // any service call.
        if (details == null) throw IllegalStateException("Agreement data can't be null")
        return applicationService.sendAgreements(details).await()
    }
}
