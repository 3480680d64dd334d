/*
 * Onboarding step with no data or config that returns the next navigation links after finalizing,
 * taken from the service's current step.
 */
package com.tormetor.android.onboarding.domain.step.proofOfAddress

import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.NoData
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.OnboardingStep
import service.ApplicationService

class ProofOfAddressStep(
    private val applicationService: ApplicationService
) : OnboardingStep<NoData, NoConfig> {

    override suspend fun fetchDescription(): StepDescription<NoData, NoConfig> {
        // The fetched details are awaited but dropped, so the description never carries address
        // data.
        applicationService.getProofOfAddressDetails().await()
        return StepDescription(NoConfig)
    }

    override suspend fun finalize(data: NoData?): StepDescription<NoData, NoConfig> {
        val description = applicationService.getCurrentStep().await()
        return StepDescription(NoConfig, links = description.links)
    }
}
