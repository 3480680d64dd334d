/*
 * Serializable step data carrying one phoneNumber string that may be null.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneNumber

import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import kotlinx.serialization.Serializable

@Serializable
data class PhoneNumberData(
  val phoneNumber: String?,
) : StepData
