/*
 * Serializable StepData that pairs a tax number with a secondary tax number; either may be null.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain

import com.tormetor.android.stocks.common.domain.model.onboarding.SecondaryTaxNumber
import kotlinx.serialization.Serializable

@Serializable
data class TaxNumberData(
    val taxNumber: String?,
    val secondaryTaxNumber: SecondaryTaxNumber?,
) : StepData
