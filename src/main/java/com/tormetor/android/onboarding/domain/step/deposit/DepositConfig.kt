/*
 * Configuration for the deposit step, pairing the offered payment methods with the deposit
 * amounts.
 */
package com.tormetor.android.onboarding.domain.step.deposit

import com.tormetor.android.onboarding.domain.DepositAmounts
import com.tormetor.android.onboarding.domain.StepConfig

data class DepositConfig(
    val paymentMethods: List<PaymentMethod>,
    val depositAmounts: DepositAmounts
) : StepConfig
