/*
 * Enumerates the two gender values available in the personal details package.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails

enum class Gender {
    MALE,
    FEMALE
}
