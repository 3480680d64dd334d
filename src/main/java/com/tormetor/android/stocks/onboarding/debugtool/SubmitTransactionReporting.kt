/*
 * Submits transaction reporting data by running transactionReportingStep inside one more runStep
 * block, which adds another wrapper.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingData

internal suspend fun OnboardingToolViewModel.submitTransactionReporting(data: TransactionReportingData) =
    runStep {
        transactionReportingStep(data)
    }
