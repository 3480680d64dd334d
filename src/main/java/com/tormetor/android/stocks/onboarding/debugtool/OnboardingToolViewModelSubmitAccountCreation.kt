/*
 * Calls accountCreationStep directly, not wrapped in runStep.
 */
package com.tormetor.android.stocks.onboarding.debugtool

internal suspend fun OnboardingToolViewModel.submitAccountCreation() {
    accountCreationStep()
}
