/*
 * Builds a phone number step from this view model and the number, then passes it to runStep.
 */
package com.tormetor.android.stocks.onboarding.debugtool

suspend fun OnboardingToolViewModel.submitPhoneNumber(phoneNumber: String) {
    runStep(phoneNumberStep(this, phoneNumber))
}
