/*
 * Wraps the code string that verifyPhoneCode submits.
 */
package com.tormetor.android.onboarding.domain.step.phoneVerification

data class VerificationCode(val token: String)
