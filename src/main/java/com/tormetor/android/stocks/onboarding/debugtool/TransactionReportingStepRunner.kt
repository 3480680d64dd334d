/*
 * Resolves the first step link, builds the step for that link and sends the data through its
 * repository. The whole sequence runs inside runStep.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingData
import transactionreporting.TransactionReportingStep

internal suspend fun OnboardingToolViewModel.transactionReportingStep(transactionReportingData: TransactionReportingData?) {
    runStep {
        val link = getFirstStepLink()
        val transactionReportingStep =
            onboardingStepFactory.create(link) as TransactionReportingStep
        transactionReportingStep.repository.submitTransactionReporting(
            transactionReportingData ?: error("Transaction reporting data can't be null")
        )
    }
}
