/*
 * Lists the onboarding steps as fixed constants whose ordinals follow declaration order.
 */
package com.tormetor.android.stocks.onboarding

enum class OnboardingStep {
    KYC,
    ID_MIFID_TAX,
    SECONDARY_TAX_NUMBER,
    PROP_TEST,
    DEPOSIT_SELFIE_ADDRESS,
    PHONE_NUMBER,
}
