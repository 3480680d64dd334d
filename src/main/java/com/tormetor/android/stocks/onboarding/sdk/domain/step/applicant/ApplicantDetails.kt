/*
 * Groups the applicant's personal details and current address into one serializable step data
 * value, reusing the types from the personal details and address steps.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.applicant

import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.Address
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetails
import kotlinx.serialization.Serializable

@Serializable
data class ApplicantDetails(
    val personalDetails: PersonalDetails,
    val currentAddress: Address
) : StepData
