/*
 * Holds the primary tax number and an optional secondary one. Either may be null.
 */
package com.tormetor.android.onboarding.domain.step.taxNumber

import com.tormetor.android.onboarding.domain.StepData

data class TaxNumberData(val taxNumber: String?, val secondaryTaxNumber: SecondaryTaxNumber?) : StepData
