package com.tormetor.android.stocks.common.domain.model.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "google" is the type name written when this is encoded as the AuthBaseEnvelope it extends.
 */
@Serializable
@SerialName("google")
class RegisterGoogleCredentialsRequest(
    val credentials: GoogleCredentials,
): AuthBaseEnvelope()
