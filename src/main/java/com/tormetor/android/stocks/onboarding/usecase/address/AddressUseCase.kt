/*
 * Runs the address-details onboarding step, which is built once from the factory on first use and
 * reused for every later call.
 */
package com.tormetor.android.stocks.onboarding.usecase.address

import address.AddressStep
import app.util.CommonHelpers
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.sdk.StepFactory
import steps.StepHandler

class AddressUseCase(
    stepFactory: StepFactory,
    val dependency: CommonHelpers,
) : AddressUseCase2 {
    /**
     * If the factory returns a step of another type, this cast fails on first access.
     */
    private val step by lazy {
        stepFactory.createStep(OnboardingStepLink.ADDRESS_DETAILS) as AddressStep
    }

    override suspend fun execute(): Any {
        return (getStep() as AddressStep).execute()
    }

    fun getStep(): StepHandler = step
}
