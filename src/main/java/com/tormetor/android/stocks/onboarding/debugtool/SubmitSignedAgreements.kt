/*
 * Builds a signed agreements step from this view model and the data, then passes it to runStep.
 */
package com.tormetor.android.stocks.onboarding.debugtool

suspend fun OnboardingToolViewModel.submitSignedAgreements(data: SignedAgreementsData) {
    runStep(signedAgreementsStep(this, data))
}
