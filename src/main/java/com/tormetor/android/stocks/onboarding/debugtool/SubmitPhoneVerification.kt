/*
 * Builds a phone verification step from this view model and the code, then passes it to runStep.
 */
package com.tormetor.android.stocks.onboarding.debugtool

suspend fun OnboardingToolViewModel.submitPhoneVerification(code: String) {
    runStep(phoneVerificationStep(this, code))
}
