/*
 * An agreement of a given type with its document URL; accepted defaults to null until set, and the
 * class supports both kotlinx.serialization and java.io serialization.
 */
package com.tormetor.android.stocks.common.domain.model.onboarding

import kotlinx.serialization.Serializable

@Serializable
data class Agreement(
    val type: Type,
    val url: String,
    val accepted: Boolean? = null
) : java.io.Serializable {
    enum class Type {
        TERMS_AND_CONDITIONS,
        RISK_AND_WARNINGS_DISCLAIMER,
        DATA_SHARING,
        NOT_US_CITIZEN,
        PRIVACY_NOTICE,
        PRIVACY_POLICY,
        NOT_POLITICALLY_EXPOSED_PERSON,
        CRYPTO_RISK_DISCLOSURE,
        CRYPTO_BUX_AI_TC,
        CRYPTO_ABN_CLIENT_AGREEMENT
    }
}
