/*
 * Wraps the step's topic options as its StepConfig.
 */
package com.tormetor.android.onboarding.domain.step.financialDetails

import com.tormetor.android.onboarding.domain.StepConfig

internal data class FinancialDetailsConfig(val topicOptions: Data) : StepConfig
