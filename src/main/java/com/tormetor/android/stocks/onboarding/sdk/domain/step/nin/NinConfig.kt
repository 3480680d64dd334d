/*
 * Serializable configuration for the nin step, holding its validation rule, an example value, a
 * display name, a keyboard type and whether the field is optional.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.nin

import com.tormetor.android.stocks.common.domain.model.onboarding.KeyboardType
import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import kotlinx.serialization.Serializable

@Serializable
data class NinConfig(
    val validationRule: String,
    val example: String,
    val displayName: String,
    val keyboardType: KeyboardType,
    val optional: Boolean,
) : StepConfig
