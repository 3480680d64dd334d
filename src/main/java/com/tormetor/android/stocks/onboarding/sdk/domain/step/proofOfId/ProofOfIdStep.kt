/*
 * Handles the proof-of-ID onboarding step through OnboardingApi. fetchDescription returns the
 * API's description unchanged. Both finalize overloads submit through the API and return a
 * description carrying only NoConfig, ignoring any data passed in.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.proofOfId

import app.onboarding.api.OnboardingApi
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.IxsafenInfo
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import steps.StepHandler

class ProofOfIdStep(
    private val stepRepository: OnboardingApi
) : StepHandler {

    override suspend fun fetchDescription(): StepDescription<StepData, StepConfig> = stepRepository.getProofOfId()

    override suspend fun finalize(data: StepData?): StepDescription<StepData, StepConfig> {
        // A non-null value that is not IxsafenInfo throws ClassCastException here, while null
        // passes through.
        data as IxsafenInfo?
        return finalize()
    }

    suspend fun finalize(): StepDescription<StepData, StepConfig> {
        stepRepository.submitProofOfId()
        return StepDescription<StepData, StepConfig>(NoConfig)
    }
}
