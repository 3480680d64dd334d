/*
 * Submits tax number data by running taxNumberStep inside one more runStep block.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import com.tormetor.android.stocks.onboarding.sdk.domain.TaxNumberData

internal suspend fun OnboardingToolViewModel.submitTaxNumber(data: TaxNumberData?) = runStep {
    taxNumberStep(data)
}
