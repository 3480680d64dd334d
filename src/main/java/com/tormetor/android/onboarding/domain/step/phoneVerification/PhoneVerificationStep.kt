/*
 * Runs the phone-verification step: fetchDescription loads the status, resendVerificationCode asks
 * for another SMS, and verifyPhoneCode submits a code. finalize posts nothing and instead reads
 * the current step again.
 */
package com.tormetor.android.onboarding.domain.step.phoneVerification

import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.NoData
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.OnboardingStep
import service.ApplicationService

class PhoneVerificationStep(private val applicationService: ApplicationService) :
    OnboardingStep<PhoneVerificationStatus, PhoneVerificationConfig> {

    override suspend fun fetchDescription(): StepDescription<PhoneVerificationStatus, PhoneVerificationConfig> = applicationService.getPhoneVerificationStatus().await()

    /**
     * The service's result is discarded, so this call hands callers no updated status.
     */
    suspend fun resendVerificationCode() {
        applicationService.resendPhoneVerificationCode().await()
    }

    /**
     * On success, yields a description with no data and no config.
     */
    suspend fun verifyPhoneCode(code: VerificationCode): StepDescription<NoData, NoConfig> = applicationService.verifyPhoneCode(code).await()

    override suspend fun finalize(status: PhoneVerificationStatus?): StepDescription<PhoneVerificationStatus, NoConfig> {
        // only the links of the current step are carried over
        return applicationService.getCurrentStep()
            .await()
            .let {
                // Builds a description from NoConfig and the links alone, so callers get no status
                // back.
                StepDescription(NoConfig, links = it.links)
            }
    }

}
