/*
 * Fetches the applicant step description with getApplicant and finalizes it with sendApplicant,
 * suspending on await until each ApplicationService result arrives.
 */
package com.tormetor.android.onboarding.domain.step.applicant

import com.tormetor.android.onboarding.domain.step.OnboardingStep
import s7.ApplicationService

class ApplicantDetailsStep(
        private val applicationService: ApplicationService
) : OnboardingStep<ApplicantDetails, ApplicantDetailsConfig> {

    override suspend fun fetchDescription() = applicationService.getApplicant().await()

    override suspend fun finalize(details: ApplicantDetails?) = applicationService.sendApplicant().await()
}
