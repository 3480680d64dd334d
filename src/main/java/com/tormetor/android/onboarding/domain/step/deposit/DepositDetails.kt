/*
 * Deposit step data: text amount, payment method and a nullable name-matching flag.
 */
package com.tormetor.android.onboarding.domain.step.deposit

import com.tormetor.android.onboarding.domain.StepData

data class DepositDetails(
    val amount: String,
    val paymentMethod: PaymentMethod,
    val accountNameMatchingPassed: Boolean?
) : StepData
