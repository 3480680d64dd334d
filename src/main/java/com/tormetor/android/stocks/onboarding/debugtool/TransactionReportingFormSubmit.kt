/*
 * Runs when the transaction reporting form is submitted. It copies the given data with the
 * identity number and type taken from the form states, then hands the result to the view model.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.IdentityNumberType
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingData
import util.toIdentityNumber

class TransactionReportingFormSubmit(
    private val stepSubmitter: OnboardingToolCallback,
    private val data: TransactionReportingData?,
    private val identityNumberState: MutableState<TextFieldValue>,
    private val identityNumberTypeState: MutableState<IdentityNumberType>,
) : () -> Unit {

    override fun invoke() {
        // data must be non-null or !! throws. copy fills its first two parameters by position with
        // the converted text and the selected type, and all other fields stay unchanged.
        val data = data!!.copy(
            identityNumberState.value.text.toIdentityNumber(),
            identityNumberTypeState.value,
        )
        (stepSubmitter as OnboardingToolViewModel).submitTransactionReporting(data)
    }
}
