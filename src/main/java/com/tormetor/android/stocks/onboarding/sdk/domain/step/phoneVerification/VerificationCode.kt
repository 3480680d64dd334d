/*
 * Serializable wrapper that carries one verification token string.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneVerification

import kotlinx.serialization.Serializable

@Serializable
data class VerificationCode(
  val token: String,
)
