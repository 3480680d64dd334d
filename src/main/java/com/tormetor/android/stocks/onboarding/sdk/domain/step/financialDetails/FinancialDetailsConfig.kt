/*
 * Serializable financial-details step configuration that carries only topicOptions, typed as Data,
 * under the StepConfig contract.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails

import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import kotlinx.serialization.Serializable

@Serializable
data class FinancialDetailsConfig(val topicOptions: Data) : StepConfig
