/*
 * Serializable step data recording whether the user accepted the risk warning, which is false by
 * default.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.riskWarning

import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import kotlinx.serialization.Serializable

@Serializable
data class RiskWarningChoice(
    val acceptRisk: Boolean = false
) : StepData
