/*
 * Handles the live selfie onboarding step by passing calls to OnboardingApi. fetchDescription
 * returns the service's description unchanged. finalize first type-checks the incoming data, then
 * calls submitLiveSelfie, and only afterwards returns a new description built from NoConfig.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.liveSelfie

import app.onboarding.api.OnboardingApi
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.IxsafenInfo
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import steps.StepHandler

internal class LiveSelfieStepHandler(private val service: OnboardingApi) : StepHandler {
    override suspend fun fetchDescription(): StepDescription<IxsafenInfo, NoConfig> = service.getLiveSelfie()

    override suspend fun finalize(data: StepData?): StepDescription<StepData, StepConfig> {
        // Type check only: null (the screen sends none) passes, other StepData types throw here,
        // before the selfie is submitted.
        data as IxsafenInfo?
        return runFinalize()
    }

    private suspend fun runFinalize(): StepDescription<StepData, StepConfig> {
        // If submitLiveSelfie throws, the exception leaves finalize and no description is
        // returned.
        service.submitLiveSelfie()
        return StepDescription<StepData, StepConfig>(NoConfig)
    }
}
