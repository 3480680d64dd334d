package com.tormetor.android.stocks.common.domain.model.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial names map the properties to the keys google_id and google_token.
 */
@Serializable
data class GoogleCredentials(
    @SerialName("google_id")
    val googleId: String,
    @SerialName(value = "google_token")
    val googleToken: String,
)
