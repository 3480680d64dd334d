/*
 * Step data holding the entered nin and a nullable not-known flag.
 */
package com.tormetor.android.onboarding.domain.step.nin

import com.tormetor.android.onboarding.domain.StepData

data class NinDetails(
    val nin: String?,
    val notKnownOrNonExistent: Boolean?
): StepData
