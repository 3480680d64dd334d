/*
 * Serves the home-address onboarding step through the onboarding API: fetchDescription reads the
 * step, finalize submits the collected address and returns the API's answer, and execute repeats
 * the read.
 */
package address

import app.onboarding.api.OnboardingApi
import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.AddressDetails
import steps.StepHandler

/**
 * The home-address step: reads the address and its per-country config, submits the address.
 */
class AddressStep(private val repository: OnboardingApi) : StepHandler {

    override suspend fun fetchDescription(): StepDescription<StepData, StepConfig> = repository.getAddresses()

    override suspend fun finalize(data: StepData?): StepDescription<StepData, StepConfig> {
        // Null fails with IllegalStateException and another step's data fails with
        // ClassCastException, both before any request is made.
        val details = data as AddressDetails? ?: error("Address details can't be null")
        return repository.updateAddresses(details)
    }

    suspend fun execute() = fetchDescription()
}
