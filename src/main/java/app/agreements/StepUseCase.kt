/*
 * Serves the agreements onboarding step through the onboarding API: fetchDescription reads the
 * agreements, finalize submits the details it is given and returns the API's answer, and execute
 * repeats the read.
 */
package app.agreements

import app.onboarding.api.OnboardingApi
import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.step.agreements.AgreementsDetails
import steps.StepHandler

/**
 * The agreements step: reads the agreements to accept and submits them accepted.
 */
class StepUseCase(private val repository: OnboardingApi) : StepHandler {

    override suspend fun fetchDescription(): StepDescription<StepData, StepConfig> = repository.getAgreements()

    override suspend fun finalize(data: StepData?): StepDescription<StepData, StepConfig> {
        // A null payload fails with IllegalStateException and any other data type fails with
        // ClassCastException, so nothing is sent.
        val details = data as AgreementsDetails? ?: error("Agreements can't be null")
        return repository.updateAgreements(details)
    }

    suspend fun execute() = fetchDescription()
}
