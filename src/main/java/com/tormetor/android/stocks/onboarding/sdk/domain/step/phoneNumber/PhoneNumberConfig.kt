/*
 * Serializable step configuration with one required countryOfResidence string that has no default.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneNumber

import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import kotlinx.serialization.Serializable

@Serializable
data class PhoneNumberConfig(
  val countryOfResidence: String,
): StepConfig
