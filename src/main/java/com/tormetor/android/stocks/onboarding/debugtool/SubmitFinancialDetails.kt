/*
 * Builds a financial details step from this view model alone, then passes it to runStep.
 */
package com.tormetor.android.stocks.onboarding.debugtool

suspend fun OnboardingToolViewModel.submitFinancialDetails() {
    runStep(financialDetailsStep(this))
}
