/*
 * Resolves the first step link, builds that step and submits the tax number through its
 * repository.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import com.tormetor.android.stocks.onboarding.sdk.domain.TaxNumberData
import com.tormetor.android.stocks.onboarding.sdk.domain.step.taxNumber.TaxNumberStep

internal suspend fun OnboardingToolViewModel.taxNumberStep(data: TaxNumberData?) {
    runStep {
        val link = getFirstStepLink()
        val taxNumberStep =
            onboardingStepFactory.create(link) as TaxNumberStep
        taxNumberStep.repository.submitTaxNumber(data ?: error("Tax Number data can't be null"))
    }
}
