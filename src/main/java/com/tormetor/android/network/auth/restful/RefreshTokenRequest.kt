/*
 * Gson request body that carries the current access and refresh tokens.
 */
package com.tormetor.android.network.auth.restful

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(

        @field:SerializedName("access_token") val accessToken: String,
        @field:SerializedName("refresh_token") val refreshToken: String?) {

    /**
     * Copies only the two tokens from stored credentials, dropping type and expiry.
     */
    constructor(credentials: ServiceCredentials) : this(credentials.token, credentials.refreshToken)
}
