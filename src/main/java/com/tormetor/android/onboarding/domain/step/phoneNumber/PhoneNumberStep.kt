/*
 * Runs the phone-number onboarding step through the application service: fetchDescription loads
 * the current number and its config, and finalize submits the number. Each call suspends until the
 * service's pending result completes.
 */
package com.tormetor.android.onboarding.domain.step.phoneNumber

import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.OnboardingStep
import service.ApplicationService

class PhoneNumberStep(private val applicationService: ApplicationService):
    OnboardingStep<PhoneNumberData, PhoneNumberConfig> {

    override suspend fun fetchDescription(): StepDescription<PhoneNumberData, PhoneNumberConfig> = applicationService.getPhoneNumber().await()

    override suspend fun finalize(data: PhoneNumberData?): StepDescription<PhoneNumberData, NoConfig> {

        // A null number fails here, before any request is sent.
        if(data == null){
            throw IllegalStateException("PhoneNumber can't be null")
        }

        return applicationService.sendPhoneNumber(data).await()
    }

}
