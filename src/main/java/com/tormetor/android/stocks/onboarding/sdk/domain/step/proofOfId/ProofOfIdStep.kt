package com.tormetor.android.stocks.onboarding.sdk.domain.step.proofOfId

import app.onboarding.api.OnboardingApi
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.IxsafenInfo
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import handler.StepHandler

class ProofOfIdStep(
    private val stepRepository: OnboardingApi
) : StepHandler {

    override suspend fun fetchDescription(): StepDescription<*> = stepRepository.getProofOfId()

    override suspend fun finalizeStep(data: StepData?): StepDescription<*> {
        // Type check only: null passes, but other non-null data throws ClassCastException before
        // submitting.
        data as IxsafenInfo?
        return finalize()
    }

    suspend fun finalize(): StepDescription<*> {
        stepRepository.submitProofOfId()
        // Always NoConfig, whatever the submit call returns.
        return StepDescription(NoConfig)
    }
}
