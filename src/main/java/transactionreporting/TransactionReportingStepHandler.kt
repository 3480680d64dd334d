/*
 * Connects the transaction-reporting onboarding step to OnboardingApi. fetchDescription returns
 * getTransactionReporting's result. finalize submits the typed step data and returns the
 * description that comes back.
 */
package transactionreporting

import app.onboarding.api.OnboardingApi
import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingData
import steps.StepHandler

/**
 * The transaction-reporting step: reads the identity-number options, submits the numbers.
 */
class TransactionReportingStepHandler(private val repository: OnboardingApi) : StepHandler {

    override suspend fun fetchDescription(): StepDescription<StepData, StepConfig> =
        repository.getTransactionReporting()

    override suspend fun finalize(data: StepData?): StepDescription<StepData, StepConfig> {
        // Two inputs fail here. Data of another StepData type throws ClassCastException at the
        // cast. Null data passes the cast and reaches error, which throws IllegalStateException.
        val reporting = data as TransactionReportingData? ?: error("Transaction reporting data can't be null")
        return repository.submitTransactionReporting(reporting)
    }
}
