/*
 * Binds the phone number onboarding step to OnboardingStepLink.PHONE_NUMBER and passes the given
 * StepFactory unchanged to OnboardingStepModel.
 */
package com.tormetor.android.stocks.onboarding.phonenumber

import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.OnboardingStepModel
import com.tormetor.android.stocks.onboarding.sdk.StepFactory

class PhoneNumberStep(stepFactory: StepFactory) : OnboardingStepModel(stepFactory) {
    /**
     * Computed on each read, and always the same constant.
     */
    override val stepLink: OnboardingStepLink
        get() = OnboardingStepLink.PHONE_NUMBER
}
