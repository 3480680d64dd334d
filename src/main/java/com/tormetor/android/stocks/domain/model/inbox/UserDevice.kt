/*
 * Bundles a Firebase token, a type defaulting to "ANDROID", and an AndroidToken.
 */
package com.tormetor.android.stocks.domain.model.inbox

data class UserDevice(
        val firebaseToken: String,
        val type: String = "ANDROID",
        val androidToken: AndroidToken
)
