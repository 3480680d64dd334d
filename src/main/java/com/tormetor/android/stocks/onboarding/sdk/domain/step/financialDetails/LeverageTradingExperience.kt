/*
 * Holds leverage trading background answers as nullable flags, free-text qualifications and one
 * ProductExperience per leverage level, serializable through both kotlinx and Java serialization.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails

import kotlinx.serialization.Serializable

@Serializable
data class LeverageTradingExperience(
    val training: Boolean?,
    val demoAccount: Boolean?,
    val professionalExperience: Boolean?,
    val otherQualifications: List<String>?,
    val highLeverageProductExperience: ProductExperience?,
    val mediumLeverageProductExperience: ProductExperience?,
    val noLeverageProductExperience: ProductExperience?,
) : java.io.Serializable
