/*
 * Drives the tax number step through the onboarding API. It loads the step description, submits
 * the entered data, or skips the step by deleting the number. Each path returns a step description
 * for the flow to continue with.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.taxNumber

import app.onboarding.api.OnboardingApi
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.TaxNumberData
import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import steps.StepHandler

class TaxNumberStep(
    val repository: OnboardingApi
) : StepHandler {
    override suspend fun fetchDescription(): StepDescription<StepData, StepConfig> {
        return repository.getTaxNumber()
    }

    override suspend fun finalize(data: StepData?): StepDescription<StepData, StepConfig> {
        // A null value passes this nullable cast. Data of any other StepData type throws
        // ClassCastException here, before the null check.
        val submitData = data as TaxNumberData?
        if (submitData == null) {
            // error throws IllegalStateException, so a missing value never reaches the update
            // call.
            error("Tax Number data can't be null")
        }
        return repository.updateTaxNumber(submitData)
    }

    // Deletes the tax number, then continues with the links of the current application and no config.
    suspend fun skipStep(): StepDescription<StepData, StepConfig> {
        // If the delete throws, the application is not fetched and no description is returned.
        repository.deleteTaxNumber()
        val links = repository.getCurrentApplication().links
        return StepDescription<StepData, StepConfig>(NoConfig, links = links)
    }
}
