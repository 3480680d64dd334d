package com.tormetor.android.stocks.onboarding.sdk.domain.step.taxNumber

import app.onboarding.api.OnboardingApi
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.TaxNumberData
import handler.StepHandler

class TaxNumberStep(
    private val repository: OnboardingApi
) : StepHandler {
    override suspend fun loadStepDescription(): StepDescription<*> {
        return repository.getTaxNumberStepDescription()
    }

    override suspend fun submitData(data: StepData?): StepDescription<*> {
        // This cast to a nullable type lets null through to the check below, but any other
        // StepData type throws ClassCastException.
        val submitData = data as TaxNumberData?
        if (submitData == null) {
            error("Tax Number data can't be null")
        }
        return repository.updateTaxNumber(submitData)
    }

    // Deletes the tax number, then continues with the links of the current application and no config.
    suspend fun skipStep(): StepDescription<*> {
        // The deletion runs first, so the links are read only after the tax number is gone.
        repository.deleteTaxNumber()
        val links = repository.getCurrentApplication().links
        return StepDescription(NoConfig, links = links)
    }
}
