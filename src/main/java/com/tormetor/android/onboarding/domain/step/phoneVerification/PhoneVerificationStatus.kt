/*
 * Verification progress: the target number, the SMS sends still allowed, and whether a sent code
 * is still valid.
 */
package com.tormetor.android.onboarding.domain.step.phoneVerification

import com.tormetor.android.onboarding.domain.StepData

data class PhoneVerificationStatus(
    val phoneNumber: String,
    val numberOfSmsLeft: Int,
    val smsSentAndNotExpired: Boolean
) : StepData
