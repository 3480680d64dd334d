package com.tormetor.android.stocks.onboarding.sdk.domain

import kotlinx.serialization.Serializable

/**
 * Only ixsafenId and ixsafenSdkToken are required; nationality and residence fields default to null.
 */
@Serializable
data class IxsafenInfo(
    val ixsafenId: String,
    val nationality: String? = null,
    val secondNationality: String? = null,
    val countryOfResidence: String? = null,
    val ixsafenSdkToken: String,
) : StepData
