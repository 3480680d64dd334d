/*
 * Risk-warning step data whose acceptRisk flag defaults to false.
 */
package com.tormetor.android.onboarding.domain.step.riskWarning

import com.tormetor.android.onboarding.domain.StepData

data class RiskWarningChoice(
    val acceptRisk: Boolean = false
) : StepData
