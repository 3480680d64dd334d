/*
 * Groups nullable yes/no leverage-trading answers, other qualifications and separate
 * ProductExperience entries for high, medium and no leverage, all Serializable.
 */
package com.tormetor.android.onboarding.domain.step.financialDetails

import java.io.Serializable

data class LeverageTradingExperience(
  val training: Boolean?,
  val demoAccount: Boolean?,
  val professionalExperience: Boolean?,
  val otherQualifications: Array<String>?,
  val highLeverageProductExperience: ProductExperience?,
  val mediumLeverageProductExperience: ProductExperience?,
  val noLeverageProductExperience: ProductExperience?
) : Serializable
