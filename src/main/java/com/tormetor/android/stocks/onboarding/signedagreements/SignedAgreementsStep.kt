/*
 * Ties the signed-agreements onboarding step to its link; all other step behaviour comes from the
 * shared step model built with the given StepFactory.
 */
package com.tormetor.android.stocks.onboarding.signedagreements

import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.OnboardingStepModel
import com.tormetor.android.stocks.onboarding.sdk.StepFactory

class SignedAgreementsStep(
    stepFactory: StepFactory,
) : OnboardingStepModel(stepFactory) {
    /**
     * Fixed for every instance, so this model always stands for the signed-agreements step.
     */
    override val stepLink: OnboardingStepLink = OnboardingStepLink.SIGNED_AGREEMENTS
}
