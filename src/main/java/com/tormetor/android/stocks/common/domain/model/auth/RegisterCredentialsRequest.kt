package com.tormetor.android.stocks.common.domain.model.auth

import kotlinx.serialization.Serializable

/**
 * The body of a register or authorize call; "type" in the JSON names the kind of credentials.
 */
@Serializable
sealed class RegisterCredentialsRequest
