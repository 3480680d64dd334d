/*
 * Builds an anonymous registration request whose credentials are one shared AnonymousCredentials
 * instance, which readResolve brings back after Java deserialization.
 */
package com.tormetor.android.stocks.domain.model.auth

import java.io.Serializable

class RegisterAnonymousCredentialsRequest :
        RegisterCredentialsRequest(Type.ANONYMOUS, CREDENTIALS) {
    class AnonymousCredentials : Serializable {
        // Keeps the shared instance after deserialization
        private fun readResolve(): Any = CREDENTIALS
    }

    private companion object {
        val CREDENTIALS = AnonymousCredentials()
    }
}
