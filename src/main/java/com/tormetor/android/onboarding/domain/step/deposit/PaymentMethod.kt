/*
 * Payment methods offered by deposit config and chosen in details.
 */
package com.tormetor.android.onboarding.domain.step.deposit

enum class PaymentMethod {
    IDEAL,
    SOFORT
}
