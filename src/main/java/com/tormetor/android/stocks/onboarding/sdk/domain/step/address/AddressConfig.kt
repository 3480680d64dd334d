/*
 * Settings for an address step, implementing StepConfig: the AddressType, a lookup flag, and
 * postcode and province rules with sample values.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.address

import com.tormetor.android.stocks.common.domain.model.onboarding.KeyboardType
import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import kotlinx.serialization.Serializable

/**
 * No field has a default, so every field must be present when decoding, even the nullable
 * provinceValidationRule.
 */
@Serializable
data class AddressConfig(
    val type: AddressType,
    val lookup: Boolean,
    val postcodeValidationRule: String,
    val postcodeKeyboardType: KeyboardType,
    val postcodeExample: String,
    val cityExample: String,
    val provinceValidationRule: String?,
) : StepConfig, java.io.Serializable
