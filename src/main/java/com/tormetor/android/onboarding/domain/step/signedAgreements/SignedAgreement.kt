/*
 * Describes one agreement document by type and URL, with an acceptance flag that defaults to null
 * when not given.
 */
package com.tormetor.android.onboarding.domain.step.signedAgreements

import java.io.Serializable

data class SignedAgreement(
        val type: Type,
        val url: String,
        val accepted: Boolean? = null
) : Serializable {

    enum class Type {
        BUX_CLIENT_AGREEMENT,
        AACB_CLIENT_AGREEMENT,
        PRE_CONTRACTUAL_INFORMATION
    }

}
