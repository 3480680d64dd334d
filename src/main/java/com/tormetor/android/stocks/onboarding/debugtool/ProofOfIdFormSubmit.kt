/*
 * Submits the proof-of-ID step, which carries no input, by calling submitProofOfId.
 */
package com.tormetor.android.stocks.onboarding.debugtool

internal class ProofOfIdFormSubmit(
    private val stepSubmitter: OnboardingToolCallback
) : () -> Unit {
    override fun invoke() {
        stepSubmitter.submitProofOfId()
    }
}
