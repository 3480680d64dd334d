/*
 * Runs a use case inside a cold flow of step states, emitting loading on, then the fetched step or
 * the HTTP failure, then loading off.
 */
package com.tormetor.android.stocks.onboarding.step

import com.tormetor.android.stocks.common.network.restful.error.HttpError
import kotlinx.coroutines.flow.flow
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import usecase.UseCase

object OnboardingStepFetcher {

    fun fetchStep(model: UseCase) = flow<OnboardingStepState> {
        try {
            emit(OnboardingStepLoading(true))
            // Only HttpError is turned into a failure state.
            val data = model.execute() as StepDescription<*, *>
            emit(OnboardingStepData(data))
        } catch (error: HttpError) {
            emit(OnboardingStepFailure(error))
        } finally {
            // Runs after both success and HttpError, so collectors see loading switched off last.
            emit(OnboardingStepLoading(false))
        }
    }
}
