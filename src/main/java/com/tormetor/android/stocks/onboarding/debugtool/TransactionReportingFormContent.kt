/*
 * Wraps a call to the TransactionReportingForm extension as a composable function object, so the
 * form can be passed wherever a @Composable () -> Unit is expected.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingData

class TransactionReportingFormContent(
    private val columnScope: ColumnScope,
    private val stepSubmitter: OnboardingToolCallback,
    private val isLoading: Boolean,
    private val data: TransactionReportingData?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The form is drawn in the ColumnScope captured at construction, not in the caller's
        // scope.
        columnScope.TransactionReportingForm(
            stepSubmitter,
            isLoading,
            data,
        )
    }
}
