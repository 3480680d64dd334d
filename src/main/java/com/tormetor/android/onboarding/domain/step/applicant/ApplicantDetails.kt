/*
 * Combines personal details and the current address into one step data value for the applicant
 * step.
 */
package com.tormetor.android.onboarding.domain.step.applicant

import com.tormetor.android.onboarding.domain.StepData
import com.tormetor.android.onboarding.domain.step.address.Address
import com.tormetor.android.onboarding.domain.step.personalDetails.PersonalDetails

data class ApplicantDetails(
    val personalDetails: PersonalDetails,
    val currentAddress: Address
) : StepData
