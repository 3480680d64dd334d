/*
 * Fixes the shared onboarding step model to the proof-of-address step link, which the activity
 * compares against the current step's next link on resume.
 */
package com.tormetor.android.stocks.onboarding.proofofaddress

import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.OnboardingStepModel
import com.tormetor.android.stocks.onboarding.sdk.StepFactory
import javax.inject.Inject

class ProofOfAddressStepModel @Inject constructor(stepFactory: StepFactory) :
    OnboardingStepModel(stepFactory) {

    override val stepLink: OnboardingStepLink = OnboardingStepLink.PROOF_OF_ADDRESS

}
