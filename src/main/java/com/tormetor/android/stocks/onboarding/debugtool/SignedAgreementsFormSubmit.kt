/*
 * Submits the signed-agreements step by reading both checkbox states at call time and packing them
 * into SignedAgreementsData. buxState maps to isPlatformAgreementSigned and aacbState to
 * isAacbAgreementSigned.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.runtime.MutableState

internal class SignedAgreementsFormSubmit(
    private val stepSubmitter: OnboardingToolCallback,
    private val buxState: MutableState<Boolean>,
    private val aacbState: MutableState<Boolean>,
    ) : () -> Unit {
    override fun invoke() {
        stepSubmitter.submitSignedAgreements(
            SignedAgreementsData(
                isPlatformAgreementSigned = buxState.value,
                isAacbAgreementSigned = aacbState.value
            )
        )
    }
}
