/*
 * Serializable step data holding one email string, typed as StepData for onboarding steps.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification

import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import kotlinx.serialization.Serializable

@Serializable
data class EmailSubmission(
    val email: String
) : StepData
