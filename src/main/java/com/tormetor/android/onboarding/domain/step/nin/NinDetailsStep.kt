/*
 * Loads NIN details together with NinConfig from ApplicationService, and on finalize sends the
 * entered details back, returning the service's NoConfig description.
 */
package com.tormetor.android.onboarding.domain.step.nin

import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.OnboardingStep
import s7.ApplicationService

class NinDetailsStep (
    private val applicationService: ApplicationService
) : OnboardingStep<NinDetails, NinConfig> {

    override suspend fun fetchDescription(): StepDescription<NinDetails, NinConfig> = applicationService.getNinDetails().await()

    override suspend fun finalize(details: NinDetails?): StepDescription<NinDetails, NoConfig> {
        // Throws IllegalStateException before any network call when details are null.
        checkNotNull(details) { "Nin details can't be null" }
        return applicationService.sendNinDetails(details).await()
    }
}
