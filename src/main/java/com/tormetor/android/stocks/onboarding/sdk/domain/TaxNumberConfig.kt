/*
 * Serializable StepConfig that holds a tax number step's nullable validation rule, example,
 * display name and keyboard type.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain

import com.tormetor.android.stocks.common.domain.model.onboarding.KeyboardType
import kotlinx.serialization.Serializable

/**
 * skippable defaults to false, so serialized input may leave it out.
 */
@Serializable
data class TaxNumberConfig(
    val validationRule: String?,
    val example: String?,
    val displayName: String?,
    val keyboardType: KeyboardType?,
    val skippable: Boolean = false,
) : StepConfig
