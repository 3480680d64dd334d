/*
 * Serializable data for the nin step, where both fields are nullable and may be absent.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.nin

import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import kotlinx.serialization.Serializable

@Serializable
data class NinDetails(
    val nin: String?,
    val notKnownOrNonExistent: Boolean?,
) : StepData
