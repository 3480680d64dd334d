/*
 * Step payload carrying the email address submitted for verification.
 */
package com.tormetor.android.onboarding.domain.step.emailVerification

import com.tormetor.android.onboarding.domain.StepData

data class EmailSubmission(val email: String) : StepData
