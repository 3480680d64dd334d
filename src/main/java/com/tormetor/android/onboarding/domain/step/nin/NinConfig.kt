/*
 * Immutable configuration for the NIN step: validation rule, example value, display name, keyboard
 * type and whether the step is optional.
 */
package com.tormetor.android.onboarding.domain.step.nin

import com.tormetor.android.onboarding.domain.KeyboardType
import com.tormetor.android.onboarding.domain.StepConfig

data class NinConfig(
    val validationRule: String,
    val example: String,
    val displayName: String,
    val keyboardType: KeyboardType,
    val optional: Boolean
) : StepConfig
