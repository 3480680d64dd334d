/*
 * Wraps the financial-details submission as a no-argument callback for the debug tool.
 */
package com.tormetor.android.stocks.onboarding.debugtool

private class FinancialDetailsSubmit(
    private val stepSubmitter: OnboardingToolCallback
) : () -> Unit {

    override fun invoke() {
        stepSubmitter.submitFinancialDetails()
    }
}
