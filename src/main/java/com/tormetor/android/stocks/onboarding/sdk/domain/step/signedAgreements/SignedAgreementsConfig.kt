/*
 * Serializable step config that carries the user's country of residence for the signed agreements
 * step.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.signedAgreements

import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import kotlinx.serialization.Serializable

@Serializable
data class SignedAgreementsConfig(
    val countryOfResidence: String
) : StepConfig {
    companion object
}
