/*
 * Builds a personal details step from this view model and the given PersonalDetails, then passes
 * it to runStep.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetails

suspend fun OnboardingToolViewModel.submitPersonalDetails(personalDetails: PersonalDetails) {
    runStep(personalDetailsStep(this, personalDetails))
}
