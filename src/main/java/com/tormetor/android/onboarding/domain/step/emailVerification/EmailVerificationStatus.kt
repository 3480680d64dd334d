/*
 * Step payload reporting an email address and whether it is verified.
 */
package com.tormetor.android.onboarding.domain.step.emailVerification

import com.tormetor.android.onboarding.domain.StepData

data class EmailVerificationStatus(val email: String, val verified: Boolean) : StepData
