/*
 * Configures the signed-agreements step with only the country of residence, as a plain string.
 */
package com.tormetor.android.onboarding.domain.step.signedAgreements

import com.tormetor.android.onboarding.domain.StepConfig

data class SignedAgreementsConfig(val countryOfResidence: String) : StepConfig
