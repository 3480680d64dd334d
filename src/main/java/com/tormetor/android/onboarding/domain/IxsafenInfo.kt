/*
 * Step data carrying an identifier, optional nationality and residence fields, and an SDK token.
 */
package com.tormetor.android.onboarding.domain

data class IxsafenInfo(
    val ixsafenId: String,
    val nationality: String? = null,
    val secondNationality: String? = null,
    val countryOfResidence: String? = null,
    val ixsafenSdkToken: String
) : StepData
