/*
 * Serializable configuration for the address step: the address format, a lookup flag, and
 * validation rules, keyboard type and sample values for the postcode, city and province inputs.
 */
package com.tormetor.android.onboarding.domain.step.address

import com.tormetor.android.onboarding.domain.KeyboardType
import com.tormetor.android.onboarding.domain.StepConfig
import java.io.Serializable

data class AddressConfig(
    val type: AddressType,
    val lookup: Boolean,
    val postcodeValidationRule: String,
    val postcodeKeyboardType: KeyboardType,
    val postcodeExample: String,
    val cityExample: String,
    val provinceValidationRule: String,
    val provinceExample: String,
) : StepConfig, Serializable
