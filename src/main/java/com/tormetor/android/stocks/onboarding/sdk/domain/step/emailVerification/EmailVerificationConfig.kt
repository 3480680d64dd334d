/*
 * Step configuration with an optional sign-up URL, serializable by both kotlinx.serialization and
 * Java serialization.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification

import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import kotlinx.serialization.Serializable

@Serializable
data class EmailVerificationConfig(
    val socialNetworkSignUpUrl: String?,
) : StepConfig, java.io.Serializable
