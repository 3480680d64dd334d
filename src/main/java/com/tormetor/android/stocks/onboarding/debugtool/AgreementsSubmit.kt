/*
 * Packs the current privacy and risk checkbox values into AgreementsData and passes it to
 * submitAgreement.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.runtime.MutableState

private class AgreementsSubmit(
    private val stepSubmitter: OnboardingToolCallback,
    private val privacyState: MutableState<Boolean>,
    private val riskState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        stepSubmitter.submitAgreement(
            AgreementsData(
                privacyState.value,
                riskState.value
            )
        )
    }
}
