/*
 * Holds an auth token with its type, optional refresh token and expiry, and is Serializable so it
 * can be kept between runs.
 */
package com.tormetor.android.network.auth.restful

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import java.io.Serializable

data class ServiceCredentials(
    @field:SerializedName("token_type") var type: String,
    @field:SerializedName("access_token") var token: String,
    @field:SerializedName("refresh_token") var refreshToken: String? = null,
    var expiryDate: DateTime? = null
) : Serializable {
    /**
     * Checks only that type and token are non-empty; the expiry is not consulted.
     */
    val isValid: Boolean
        get() = type.isNotEmpty() && token.isNotEmpty()

    /**
     * Leaves out both tokens and prints only type and expiry.
     */
    override fun toString(): String {
        return "ServiceCredentials{" +
                "type='" + type + '\''.toString() +
                ", expiryDate='" + expiryDate + '\''.toString() +
                '}'.toString()
    }
}
