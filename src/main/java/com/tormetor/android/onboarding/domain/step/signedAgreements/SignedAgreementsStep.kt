/*
 * Loads and submits the signed-agreements onboarding step through the application service. Each
 * method suspends on its call's await until the remote result arrives. fetchDescription returns
 * the agreements with their config, and finalize sends them back.
 */
package com.tormetor.android.onboarding.domain.step.signedAgreements

import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.OnboardingStep
import service.ApplicationService

class SignedAgreementsStep(private val applicationService: ApplicationService)
    : OnboardingStep<SignedAgreementsDetails, SignedAgreementsConfig> {

    override suspend fun fetchDescription(): StepDescription<SignedAgreementsDetails, SignedAgreementsConfig> =
            applicationService.getSignedAgreements().await()

    /**
     * Null details throw IllegalStateException and nothing is sent. The result is typed with
     * NoConfig, not SignedAgreementsConfig.
     */
    override suspend fun finalize(details: SignedAgreementsDetails?): StepDescription<SignedAgreementsDetails, NoConfig> =
            details?.let {
                applicationService.sendSignedAgreements(it).await()
            } ?: throw IllegalStateException("SignedAgreementsDetails can't be null")
}
