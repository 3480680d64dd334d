/*
 * Loads the birth location step description from ApplicationService and submits the entered city
 * and country of birth. Each call suspends on the awaited service result.
 */
package com.tormetor.android.onboarding.domain.step.birthLocation

import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.OnboardingStep
import s7.ApplicationService

class BirthLocationDetailsStep(
    private val applicationService: ApplicationService
) : OnboardingStep<BirthLocationDetails, BirthLocationDetailsConfig> {

    override suspend fun fetchDescription() = applicationService.getBirthLocation().await()

    override suspend fun finalize(details: BirthLocationDetails?): StepDescription<BirthLocationDetails, NoConfig> {
        // Submitting needs details, so a null value throws IllegalStateException before anything
        // is sent to the service.
        if (details == null) throw IllegalStateException("Birth location details can't be null")
        return applicationService.sendBirthLocation(details).await()
    }
}
