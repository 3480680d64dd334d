package com.tormetor.android.onboarding.domain.step.transactionReporting

import com.tormetor.android.onboarding.domain.StepConfig

/**
 * Configuration of [TransactionReportingStep].
 *
 * @property options a list of identity number types for user to choose from
 */
data class TransactionReportingConfig(
    val options: List<TransactionReportingIdTypeConfig>,
) : StepConfig
