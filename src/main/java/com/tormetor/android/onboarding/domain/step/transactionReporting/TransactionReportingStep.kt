/*
 * Loads the transaction reporting step description, including its identity number options, from
 * the application service, then sends the user's entry back through the same service. Both calls
 * suspend on await until the service result arrives.
 */
package com.tormetor.android.onboarding.domain.step.transactionReporting

import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.OnboardingStep
import service.ApplicationService

/**
 * Onboarding step that collects the user's identity number for transaction reporting.
 */
class TransactionReportingStep(private val applicationService: ApplicationService) :
    OnboardingStep<TransactionReportingData, TransactionReportingConfig> {

    override suspend fun fetchDescription():
            StepDescription<TransactionReportingData, TransactionReportingConfig> =
        applicationService.getTransactionReporting().await()

    override suspend fun finalize(data: TransactionReportingData?):
            StepDescription<TransactionReportingData, NoConfig> {
        // Null data throws IllegalStateException before any service call, so nothing is sent.
        if (data == null) {
            throw IllegalStateException("Transaction reporting data can't be null")
        }
        return applicationService.sendTransactionReporting(data).await()
    }
}
