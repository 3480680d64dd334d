/*
 * Runs the agreements onboarding step: the step is created lazily from the factory on first
 * access, kept for the object's lifetime, and execute returns its result.
 */
package com.tormetor.android.stocks.onboarding.usecase.agreements

import app.agreements.StepUseCase
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.sdk.StepFactory
import steps.StepHandler

class AgreementsUseCase(
    stepFactory: StepFactory,
) : AgreementsUseCase2 {
    private val step by lazy {
        stepFactory.createStep(OnboardingStepLink.AGREEMENTS) as StepUseCase
    }

    override suspend fun execute(): Any {
        return (getStep() as StepUseCase).execute()
    }

    fun getStep(): StepHandler = step
}
