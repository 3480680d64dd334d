/*
 * Serializable step configuration with one required Boolean flag, phoneNumberEditable, and no
 * default.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneVerification

import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import kotlinx.serialization.Serializable

@Serializable
data class PhoneVerificationConfig(
  val phoneNumberEditable: Boolean,
): StepConfig
