/*
 * Runs submitLiveSelfie through the view model's load; a callback that is not an
 * OnboardingToolViewModel makes the cast throw.
 */
package com.tormetor.android.stocks.onboarding.debugtool

class LiveSelfieFormSubmit(private val stepSubmitter: OnboardingToolCallback): Function0<Unit> {
    override fun invoke() {
        (stepSubmitter as OnboardingToolViewModel).load {
            submitLiveSelfie(stepSubmitter)
        }
    }
}
