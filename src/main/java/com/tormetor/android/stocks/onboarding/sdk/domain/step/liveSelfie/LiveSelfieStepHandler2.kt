package com.tormetor.android.stocks.onboarding.sdk.domain.step.liveSelfie

import app.onboarding.api.OnboardingApi
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.IxsafenInfo
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import step.StepHandler

internal class LiveSelfieStepHandler(private val service: OnboardingApi) : StepHandler {
    override suspend fun loadStep(): StepDescription<NoConfig> = service.getLiveSelfie()

    override suspend fun finalizeStep(data: StepData?): StepDescription<NoConfig> {
        // Unchecked cast: null or any other StepData type throws here, before the selfie is
        // submitted.
        data as IxsafenInfo
        return runFinalize()
    }

    private suspend fun runFinalize(): StepDescription<NoConfig> {
        // The call's result is ignored; the step always ends with NoConfig.
        service.submitLiveSelfie()
        return StepDescription(NoConfig)
    }
}
