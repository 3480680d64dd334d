/*
 * Holds social sign-in credentials; @Required makes decoding fail if snType is absent, despite its
 * "google" default.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class SocialNetworkVerification(
	@Required val snType: String = "google",
	val snJwt: String,
	val snToken: String,
)
