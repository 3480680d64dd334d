/*
 * Wraps one country code string as a value that is compared by its content.
 */
package com.tormetor.android.onboarding.domain.step.personalDetails

data class Country(
    val countryCode: String
)
