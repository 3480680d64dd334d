/*
 * Holds four optional knowledge answers as strings, each null unless given, in a Serializable
 * value.
 */
package com.tormetor.android.onboarding.domain.step.financialDetails

import java.io.Serializable

data class Knowledge(
  val closingPosition: String? = null,
  val buyingStandardContract: String? = null,
  val marginToCloseRule: String? = null,
  val tradingWithHigherMultiplier: String? = null
) : Serializable
