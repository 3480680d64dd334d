/*
 * Builds a proof-of-ID step from this view model alone, then passes it to runStep.
 */
package com.tormetor.android.stocks.onboarding.debugtool

suspend fun OnboardingToolViewModel.submitProofOfId() {
    runStep(proofOfIdStep(this))
}
