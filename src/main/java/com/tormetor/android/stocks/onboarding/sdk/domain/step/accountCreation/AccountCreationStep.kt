/*
 * Runs the account-creation onboarding step through OnboardingApi. fetchDescription loads the step
 * from the API. finalize checks that the incoming data is AccountCreationDetails and then builds a
 * StepDescription from the current application.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.accountCreation

import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import app.onboarding.api.OnboardingApi
import steps.StepHandler

/**
 * An AccountCreation step.
 */
internal class AccountCreationStep(
    private val dataSource: OnboardingApi,
) : StepHandler {
    override suspend fun fetchDescription() = dataSource.getAccountCreation()

    /**
     * A null value, or data of another StepData type, makes the cast throw before any request is
     * sent.
     */
    override suspend fun finalize(data: StepData?): StepDescription<StepData, StepConfig> {
        // The details are only type-checked; completion needs no data from them.
        val accountCreationDetails = data as AccountCreationDetails
        return finalize()
    }

    /**
     * Copies inProgress and links from the current application; config is always NoConfig.
     */
    private suspend fun finalize(): StepDescription<StepData, StepConfig> {
        val stepData = dataSource.getCurrentApplication()
        return StepDescription<StepData, StepConfig>(
            config = NoConfig,
            inProgress = stepData.inProgress,
            links = stepData.links,
        )
    }
}
