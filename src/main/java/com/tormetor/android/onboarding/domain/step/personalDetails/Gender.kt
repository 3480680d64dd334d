/*
 * The two gender values that PersonalDetails stores in its gender field.
 */
package com.tormetor.android.onboarding.domain.step.personalDetails

enum class Gender {
  MALE,
  FEMALE,
}
