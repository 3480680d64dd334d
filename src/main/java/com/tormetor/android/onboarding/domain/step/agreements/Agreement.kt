/*
 * Ties one agreement kind to its document URL and an optional acceptance flag, which defaults to
 * null rather than true or false.
 */
package com.tormetor.android.onboarding.domain.step.agreements

import java.io.Serializable

data class Agreement(
    val type: Type,
    val url: String,
    val accepted: Boolean? = null
) : Serializable {

    /**
     * The kinds of agreement the onboarding flow can carry.
     */
    enum class Type {
        TERMS_AND_CONDITIONS,
        RISK_AND_WARNINGS_DISCLAIMER,
        DATA_SHARING,
        NOT_US_CITIZEN,
        PRIVACY_NOTICE,
        PRIVACY_POLICY,
        NOT_POLITICALLY_EXPOSED_PERSON,
        CRYPTO_RISK_DISCLOSURE,
        CRYPTO_ABN_CLIENT_AGREEMENT
    }
}
