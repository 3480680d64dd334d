/*
 * Holds one tier's nullable balance, frequency and exposure answers as strings.
 */
package com.tormetor.android.onboarding.domain.step.financialDetails

import java.io.Serializable

data class ProductExperience(
  val balance: String?,
  val frequency: String?,
  val exposure: String?
) : Serializable
