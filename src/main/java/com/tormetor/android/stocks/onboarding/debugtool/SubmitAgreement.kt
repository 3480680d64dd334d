/*
 * Builds an agreements step from this view model and the given data, then passes it to runStep.
 */
package com.tormetor.android.stocks.onboarding.debugtool

suspend fun OnboardingToolViewModel.submitAgreement(data: AgreementsData) {
    runStep(agreementsStep(this, data))
}
