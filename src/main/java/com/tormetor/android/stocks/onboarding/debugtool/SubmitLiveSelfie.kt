/*
 * Builds a live selfie step from this view model alone, then passes it to runStep.
 */
package com.tormetor.android.stocks.onboarding.debugtool

suspend fun OnboardingToolViewModel.submitLiveSelfie() {
    runStep(liveSelfieStep(this))
}
