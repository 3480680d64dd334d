package com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails

/**
 * Declaration order fixes ordinal(), so reordering changes any ordinal-based mapping.
 */
internal enum class Gender {
    MALE,
    FEMALE
}
