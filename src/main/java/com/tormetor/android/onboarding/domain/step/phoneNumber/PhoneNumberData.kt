/*
 * Step data holding the entered phone number, which may be null.
 */
package com.tormetor.android.onboarding.domain.step.phoneNumber

import com.tormetor.android.onboarding.domain.StepData

data class PhoneNumberData(val phoneNumber: String?) : StepData
