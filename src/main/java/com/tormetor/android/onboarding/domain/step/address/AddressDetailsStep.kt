/*
 * The onboarding address step loads its description from the application service and submits the
 * collected details back, suspending until each service result is available.
 */
package com.tormetor.android.onboarding.domain.step.address

import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.OnboardingStep
import service.ApplicationService

class AddressDetailsStep(
    private val applicationService: ApplicationService
) : OnboardingStep<AddressDetails, AddressConfig> {

    override suspend fun fetchDescription(): StepDescription<AddressDetails, AddressConfig> {
        return applicationService.getAddressDetails().await()
    }

    override suspend fun finalize(stepData: AddressDetails?): StepDescription<AddressDetails, NoConfig> {
        // Finalizing without data throws IllegalStateException before any request is sent; the
        // returned description carries no configuration.
        if (stepData == null) throw IllegalStateException("Address details can't be null")
        return applicationService.sendAddressDetails(stepData).await()
    }
}
