/*
 * Describes an agreement by type and URL with an optional acceptance flag, serializable by both
 * kotlinx and Java serialization.
 */
package com.tormetor.android.stocks.common.domain.model.onboarding

import kotlinx.serialization.Serializable

@Serializable
data class SignedAgreement(
    val type: Type,
    val url: String,
    val accepted: Boolean? = null
) : java.io.Serializable {
    enum class Type {
        BUX_CLIENT_AGREEMENT,
        AACB_CLIENT_AGREEMENT,
        PRE_CONTRACTUAL_INFORMATION
    }
}
