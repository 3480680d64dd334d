/*
 * Defines the onboarding step model for the applicant step by tying the APPLICANT link to the
 * shared OnboardingStepModel base.
 */
package com.tormetor.android.stocks.onboarding.kyc.applicant

import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.OnboardingStepModel
import com.tormetor.android.stocks.onboarding.sdk.StepFactory

class ApplicantStep(
    stepFactory: StepFactory
): OnboardingStepModel(stepFactory) {
    override val stepLink: OnboardingStepLink = OnboardingStepLink.APPLICANT
}
