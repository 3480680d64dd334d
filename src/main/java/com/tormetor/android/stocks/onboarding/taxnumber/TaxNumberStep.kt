/*
 * Ties the generic onboarding step model, built from the given StepFactory, to the tax-number step
 * link.
 */
package com.tormetor.android.stocks.onboarding.taxnumber

import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.OnboardingStepModel
import com.tormetor.android.stocks.onboarding.sdk.StepFactory

class TaxNumberStep(
    stepFactory: StepFactory
) : OnboardingStepModel(stepFactory){
    override val stepLink = OnboardingStepLink.TAX_NUMBER
}
