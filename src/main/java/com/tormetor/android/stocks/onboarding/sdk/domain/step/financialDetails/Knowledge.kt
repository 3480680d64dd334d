/*
 * Holds knowledge answers for both kotlinx and java.io serialization; every field defaults to
 * null, so keys missing from the input decode as null rather than failing.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class Knowledge(
	val closingPosition: String? = null,
	val buyingStandardContract: String? = null,
	val marginToCloseRule: String? = null,
	val tradingWithHigherMultiplier: String? = null,
) : JavaSerializable
