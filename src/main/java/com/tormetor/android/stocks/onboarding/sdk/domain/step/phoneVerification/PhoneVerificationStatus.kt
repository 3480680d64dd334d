/*
 * Serializable step data carrying one required, non-null phoneNumber string with no default.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneVerification

import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import kotlinx.serialization.Serializable

@Serializable
data class PhoneVerificationStatus(
  val phoneNumber: String,
) : StepData
