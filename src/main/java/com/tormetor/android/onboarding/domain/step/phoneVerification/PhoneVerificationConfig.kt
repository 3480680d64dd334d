/*
 * Step configuration that says whether the phone number may still be edited.
 */
package com.tormetor.android.onboarding.domain.step.phoneVerification

import com.tormetor.android.onboarding.domain.StepConfig

data class PhoneVerificationConfig(val phoneNumberEditable: Boolean) : StepConfig
