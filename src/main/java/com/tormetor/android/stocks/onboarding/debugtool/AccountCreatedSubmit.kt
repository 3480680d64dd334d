/*
 * Wraps the account-created submission as a no-argument callback for the debug tool.
 */
package com.tormetor.android.stocks.onboarding.debugtool

private class AccountCreatedSubmit(
    private val stepSubmitter: OnboardingToolCallback
) : () -> Unit {

    override fun invoke() {
        stepSubmitter.submitAccountCreated()
    }
}
