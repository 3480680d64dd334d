/*
 * Describes how the tax number input is presented and checked: an optional validation rule,
 * example, display name and keyboard type, plus a required flag for whether skipping is allowed.
 */
package com.tormetor.android.onboarding.domain.step.taxNumber

import com.tormetor.android.onboarding.domain.KeyboardType
import com.tormetor.android.onboarding.domain.StepConfig

data class TaxNumberConfig(
        val validationRule: String?,
        val example: String?,
        val displayName: String?,
        val keyboardType: KeyboardType?,
        val skippable: Boolean) : StepConfig
