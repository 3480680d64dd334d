/*
 * Defines the onboarding step model for birth location by tying the BIRTH_LOCATION link to the
 * shared OnboardingStepModel base.
 */
package com.tormetor.android.stocks.onboarding.kyc.birthlocation

import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.OnboardingStepModel
import com.tormetor.android.stocks.onboarding.sdk.StepFactory

class BirthLocationStep(stepFactory: StepFactory) : OnboardingStepModel(stepFactory) {
    override val stepLink: OnboardingStepLink = OnboardingStepLink.BIRTH_LOCATION
}
