/*
 * Only resets the loading state; no step is run.
 */
package com.tormetor.android.stocks.onboarding.debugtool

internal suspend fun OnboardingToolViewModel.submitAccountCreated() {
    resetLoading()
}
