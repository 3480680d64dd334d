/*
 * Base for registration requests, holding a mutable type, a Serializable credentials payload and
 * an optional access token, with JSON names set through the aliased SerializedName annotation.
 */
package com.tormetor.android.stocks.domain.model.auth

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b_2

abstract class RegisterCredentialsRequest(
        type: Type,
        var credentials: Serializable
) {

    enum class Type {
        @b_2("email")
        EMAIL,

        @b_2("facebook")
        FACEBOOK,

        @b_2("google")
        GOOGLE,

        @b_2("anonymous")
        ANONYMOUS
    }

    var type: Type = type

    @b_2("access_token")
    var accessToken: String? = null
}
