/*
 * Builds an email verification step from this view model and the email, then passes it to runStep.
 */
package com.tormetor.android.stocks.onboarding.debugtool

suspend fun OnboardingToolViewModel.submitEmail(email: String) {
    runStep(emailVerificationStep(this, email))
}
