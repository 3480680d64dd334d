/*
 * Wraps a single country code string as a serializable value under a fixed serial name.
 */
package app.onboarding.steps

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.Country")
data class Country(
    val countryCode: String
)
