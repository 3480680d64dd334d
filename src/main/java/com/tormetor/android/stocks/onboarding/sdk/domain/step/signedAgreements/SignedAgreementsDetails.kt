/*
 * Serializable step data that holds the list of agreements the user has signed.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.signedAgreements

import com.tormetor.android.stocks.common.domain.model.onboarding.SignedAgreement
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import kotlinx.serialization.Serializable

@Serializable
data class SignedAgreementsDetails(
    val agreements: List<SignedAgreement>
) : StepData {
    /**
     * An empty companion lets other code declare extension functions called on the class name.
     */
    companion object
}
