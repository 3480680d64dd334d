/*
 * Serves the onboarding's phone-number step. fetchDescription reads the step's state from the
 * onboarding API, and finalize sends the entered number back and returns the description the API
 * answers with.
 */
package phonenumber

import app.onboarding.api.OnboardingApi
import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneNumber.PhoneNumberData
import steps.StepHandler

/**
 * The phone-number step: reads the number and the country of residence, submits the number.
 */
class PhoneNumberStep(private val repository: OnboardingApi) : StepHandler {

    override suspend fun fetchDescription(): StepDescription<StepData, StepConfig> = repository.getPhoneNumber()

    override suspend fun finalize(data: StepData?): StepDescription<StepData, StepConfig> {
        // Null data throws IllegalStateException, and data from another step type fails the cast,
        // both before any call is made.
        val phoneNumber = data as PhoneNumberData? ?: error("Phone number can't be null")
        return repository.updatePhoneNumber(phoneNumber)
    }
}
