/*
 * Step data reporting verification state, where the email may be null and only verified equal to
 * true counts as verified.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification

import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import kotlinx.serialization.Serializable

@Serializable
data class EmailVerificationStatus(
    val email: String?,
    val verified: Boolean
) : StepData
