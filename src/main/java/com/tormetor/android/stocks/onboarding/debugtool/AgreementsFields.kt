/*
 * Composes the two agreement checkboxes, each bound to a caller-supplied Boolean MutableState that
 * AgreementsSubmit reads on submit.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class AgreementsFields(
        private val privacyState: MutableState<Boolean>,
        private val riskState: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        labelledCheckbox("Privacy Notice", privacyState)
        labelledCheckbox("Risk and Warnings", riskState)
    }
}
