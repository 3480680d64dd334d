/*
 * Holds the city and the country of birth as two plain strings in serializable step data.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.birthLocation

import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import kotlinx.serialization.Serializable

@Serializable
data class BirthLocationDetails(
    val cityOfBirth: String,
    val countryOfBirth: String
) : StepData
