/*
 * Step configuration that carries the country of residence for phone entry.
 */
package com.tormetor.android.onboarding.domain.step.phoneNumber

import com.tormetor.android.onboarding.domain.StepConfig

data class PhoneNumberConfig(val countryOfResidence: String) : StepConfig
